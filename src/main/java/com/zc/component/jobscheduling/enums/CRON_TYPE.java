package com.zc.component.jobscheduling.enums;

/**
 * How a cron is scheduled: once, every interval, on calendar dates, or by a cron expression.
 */
public enum CRON_TYPE {
    /**
     * Renaming a constant changes the value its name() returns.
     */
    ONETIME, PERIODIC, CALENDAR, CORN_EXPRESSION
}
