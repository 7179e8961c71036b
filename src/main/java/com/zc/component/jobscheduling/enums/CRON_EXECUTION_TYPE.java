package com.zc.component.jobscheduling.enums;

/**
 * How a cron is executed.
 */
public enum CRON_EXECUTION_TYPE {
    /**
     * The only execution type a cron can take here.
     */
    DYNAMIC
}
