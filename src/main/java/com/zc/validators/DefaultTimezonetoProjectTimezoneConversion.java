package com.zc.validators;

import com.fasterxml.jackson.databind.util.StdConverter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads the server's time text, written as yyyy-MM-dd HH:mm:ss in the server's default time zone,
 * UTC, into a Date.
 */
public class DefaultTimezonetoProjectTimezoneConversion extends StdConverter<String, Date> {

    /**
     * Parse the server's time text
     *
     * @param time time text, for example 2026-08-01 10:30:00
     * @return the Date it names
     */
    @Override
    public Date convert(String time) {
        // SimpleDateFormat keeps state while it parses, so each call makes its own instead of
        // sharing one between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Without this the text would be read in the JVM's zone, so 2026-08-01 10:30:00 is read as
        // 10:30 UTC.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(time);
        } catch (ParseException ex) {
            // Text that does not match the pattern fails the whole read instead of giving null.
            throw new IllegalArgumentException("Invalid time: " + time, ex);
        }
    }
}
