package com.zc.component.jobscheduling.enums;

/**
 * What a job runs.
 */
public enum TARGET_TYPE {
    /**
     * The example builds function and webhook jobs through separate builders.
     */
    FUNCTION, WEBHOOK, APP_SAIL, CIRCUIT
}
