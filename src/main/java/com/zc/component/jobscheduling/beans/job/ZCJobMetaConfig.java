/*
 * Carries a job's retry settings, the number of retries and the interval between them, serialized
 * under number_of_retries and retry_interval.
 */
package com.zc.component.jobscheduling.beans.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobMetaConfig {

    /**
     * A primitive int, so it defaults to 0 and is always written even under NON_NULL, while a null
     * retryInterval is left out.
     */
    @JsonProperty("number_of_retries")
    private int numberOfRetries;

    @JsonProperty("retry_interval")
    private Long retryInterval;

    private ZCJobMetaConfig() {
        numberOfRetries = 0;
    }

    public static ZCJobMetaConfig getInstance() {
        return new ZCJobMetaConfig();
    }

    public int getNumberOfRetries() {
        return numberOfRetries;
    }

    public ZCJobMetaConfig setNumberOfRetries(int numberOfRetries) {
        this.numberOfRetries = numberOfRetries;
        return this;
    }

    public Long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Both setters return this, so ZCJobBuilder.setJobConfig can set the two values in one chain.
     */
    public ZCJobMetaConfig setRetryInterval(Long retryInterval) {
        this.retryInterval = retryInterval;
        return this;
    }
}
