package com.zc.exception;

/**
 * Thrown when the server answers with an error, or its answer holds no result.
 */
public class ZCServerException extends Exception {

    /**
     * @param message what went wrong
     * @param cause   the exception that caused it, or null
     */
    public ZCServerException(String message, Throwable cause) {
        // A null cause is accepted and is then reported as no cause.
        super(message, cause);
    }
}
