package com.zc.component.nosql.utils;

import java.util.Base64;

/**
 * <li>Conversions of binary values to and from their base64 text
 */
public class NoSQLConversionUtils {

    private NoSQLConversionUtils() {
    }

    /**
     * <li>Write bytes as base64 text
     *
     * @param bytes bytes
     * @return base64 text
     */
    public static String byteToBase64String(byte[] bytes) {
        // Uses the standard base64 alphabet with padding and no line breaks. For example, bytes
        // {1, 2, 3} give "AQID".
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * <li>Read base64 text back into bytes
     *
     * @param base64 base64 text
     * @return bytes
     */
    public static byte[] base64StringToByte(String base64) {
        // Text with characters outside the standard alphabet, such as the URL-safe '-' or '_',
        // throws IllegalArgumentException.
        return Base64.getDecoder().decode(base64);
    }
}
