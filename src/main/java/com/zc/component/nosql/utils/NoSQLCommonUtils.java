package com.zc.component.nosql.utils;

import com.zc.exception.ZCClientException;

import java.util.Collection;

/**
 * <li>Checks of the values given to the NoSQL beans
 */
public class NoSQLCommonUtils {

    /**
     * Only static checks live here, so the class is never instantiated.
     */
    private NoSQLCommonUtils() {
    }

    /**
     * <li>Check that a value is not null
     *
     * @param value     value to check
     * @param fieldName name of the field, for the message
     * @throws ZCClientException when the value is null
     */
    public static void checkNull(Object value, String fieldName) throws ZCClientException {
        // Only null fails. Empty strings and empty collections pass this check.
        if (value == null) {
            throw new ZCClientException(fieldName + " cannot be null");
        }
    }

    /**
     * <li>Check that a collection is neither null nor empty
     *
     * @param value     collection to check
     * @param fieldName name of the field, for the message
     * @throws ZCClientException when the collection is null or empty
     */
    public static void checkEmpty(Collection<?> value, String fieldName) throws ZCClientException {
        // Null is reported as empty, with the same message. For example, fieldName "group" gives
        // "group cannot be empty".
        if (value == null || value.isEmpty()) {
            throw new ZCClientException(fieldName + " cannot be empty");
        }
    }
}
