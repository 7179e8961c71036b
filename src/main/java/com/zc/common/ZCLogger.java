package com.zc.common;

import java.util.logging.Logger;

/**
 * The library's logger.
 */
public class ZCLogger {

    /**
     * Logger shared by the library's classes
     */
    public static final Logger LOGGER = Logger.getLogger("com.zc");

    /**
     * Only holds the shared logger and is never instantiated.
     */
    private ZCLogger() {
    }
}
