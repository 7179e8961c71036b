package com.zc.validators;

/**
 * Argument checks made before a request is built.
 */
public class PreValidation {

    /**
     * Holds only static checks, so no instance is made.
     */
    private PreValidation() {
    }

    /**
     * Check that a value is not null
     *
     * @param value   value to check
     * @param message message of the exception thrown when the value is null
     * @throws IllegalArgumentException when the value is null
     */
    public static void checkNotNull(Object value, String message) {
        // Only null fails; an empty string or an empty collection passes.
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
