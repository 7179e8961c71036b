package com.zc.exception;

/**
 * Thrown when a call cannot be made as given, before any request reaches the server.
 */
public class ZCClientException extends Exception {

    /**
     * @param message what is wrong with the call
     */
    public ZCClientException(String message) {
        // Only the message is kept; no cause is attached.
        super(message);
    }
}
