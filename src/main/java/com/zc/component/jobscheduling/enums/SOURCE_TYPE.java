package com.zc.component.jobscheduling.enums;

/**
 * What submitted a job: a caller through the API, or a cron.
 */
public enum SOURCE_TYPE {
    /**
     * The example prints a job's source type after runCron.
     */
    API, CRON
}
