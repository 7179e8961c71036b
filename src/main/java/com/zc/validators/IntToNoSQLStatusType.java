package com.zc.validators;

import com.fasterxml.jackson.databind.util.StdConverter;

/**
 * Turns a NoSQL table's numeric status code into its status name when the table is written out.
 */
public class IntToNoSQLStatusType extends StdConverter<String, String> {

    /**
     * The array index is the status code: 0 CREATING, 1 ACTIVE, 2 UPDATING, 3 DELETING.
     */
    private static final String[] STATUS_NAMES = {"CREATING", "ACTIVE", "UPDATING", "DELETING"};

    /**
     * Get the status name of a status code
     *
     * @param status status code, for example "1"
     * @return status name, for example ACTIVE, or the code itself when it names no status
     */
    @Override
    public String convert(String status) {
        try {
            // Codes such as "7" or "-1", text that is not a number, and null all come back
            // unchanged.
            return STATUS_NAMES[Integer.parseInt(status)];
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException ex) {
            return status;
        }
    }
}
