/*
 * Holds one job as exchanged in JSON through Jackson. The job id and nested job metadata go both
 * ways, while status, capacity, timing, response and retry fields are write-only: they are filled
 * when reading a response but left out when the object is serialized. Null fields are omitted on
 * output, and unknown input keys are ignored. Instances come from getInstance. getCapacity and
 * getJobMeta create empty objects on demand, so callers can fill nested values without null
 * checks.
 */
package com.zc.component.jobscheduling.beans.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zc.component.jobscheduling.beans.jobpool.ZCJobpoolDetails;
import com.zc.validators.DefaultTimezonetoProjectTimezoneConversion;

import java.util.Date;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobDetails {

    @JsonProperty("job_id")
    private Long jobId;

    @JsonProperty(value = "job_status", access = JsonProperty.Access.WRITE_ONLY)
    private String jobStatus;

    @JsonProperty(value = "capacity", access = JsonProperty.Access.WRITE_ONLY)
    private ZCJobpoolDetails.CapacityAttributes capacity;

    @JsonProperty("job_meta_details")
    private ZCJobMetaDetail jobMeta;

    /**
     * The parsed date passes through DefaultTimezonetoProjectTimezoneConversion while reading;
     * because the field is write-only it is never written back out.
     */
    @JsonProperty(value = "created_time", access = JsonProperty.Access.WRITE_ONLY)
    @JsonDeserialize(converter = DefaultTimezonetoProjectTimezoneConversion.class)
    private Date createdTime;

    @JsonProperty(value = "response_code", access = JsonProperty.Access.WRITE_ONLY)
    private String responseCode;

    /**
     * Start and end times arrive as string maps rather than dates, so no converter is applied to
     * them.
     */
    @JsonProperty(value = "start_time", access = JsonProperty.Access.WRITE_ONLY)
    private Map<String, String> startTime;

    @JsonProperty(value = "end_time", access = JsonProperty.Access.WRITE_ONLY)
    private Map<String, String> endTime;

    @JsonProperty(value = "execution_time", access = JsonProperty.Access.WRITE_ONLY)
    private Long executionTime;

    @JsonProperty(value = "parent_job_id", access = JsonProperty.Access.WRITE_ONLY)
    private Long parentJobId;

    @JsonProperty(value = "retried_count", access = JsonProperty.Access.WRITE_ONLY)
    private Long retriedCount;

    @JsonProperty(value = "status", access = JsonProperty.Access.WRITE_ONLY)
    private String status;

    public Long getJobId() {
        return jobId;
    }

    /**
     * Returns this for chaining, as do setJobMeta, setRetriedCount and setStatus; the other
     * setters return void and cannot be chained.
     */
    public ZCJobDetails setJobId(Long jobId) {
        this.jobId = jobId;
        return this;
    }

    public String getJobStatus() {
        return jobStatus;
    }

    public void setJobStatus(String jobStatus) {
        this.jobStatus = jobStatus;
    }

    /**
     * Creating the instance here means a job read without capacity still yields a usable object,
     * but after this call the field is no longer null.
     */
    public ZCJobpoolDetails.CapacityAttributes getCapacity() {
        if(capacity == null) {
            capacity = ZCJobpoolDetails.CapacityAttributes.getInstance();
        }
        return capacity;
    }

    public void setCapacity(ZCJobpoolDetails.CapacityAttributes capacity) {
        this.capacity = capacity;
    }

    /**
     * Lazily creates empty metadata, so details.getJobMeta().setJobName(...) works on a fresh
     * instance; the created object is then non-null and is included under job_meta_details when
     * serialized.
     */
    public ZCJobMetaDetail getJobMeta() {
        if(jobMeta == null) {
            jobMeta = ZCJobMetaDetail.getInstance();
        }
        return jobMeta;
    }

    public ZCJobDetails setJobMeta(ZCJobMetaDetail jobMeta) {
        this.jobMeta = jobMeta;
        return this;
    }

    public Date getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public Map<String, String> getStartTime() {
        return startTime;
    }

    public void setStartTime(Map<String, String> startTime) {
        this.startTime = startTime;
    }

    public Map<String, String> getEndTime() {
        return endTime;
    }

    public void setEndTime(Map<String, String> endTime) {
        this.endTime = endTime;
    }

    public Long getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(Long executionTime) {
        this.executionTime = executionTime;
    }

    public Long getParentJobId() {
        return parentJobId;
    }

    public void setParentJobId(Long parentJobId) {
        this.parentJobId = parentJobId;
    }

    public Long getRetriedCount() {
        return retriedCount;
    }

    public ZCJobDetails setRetriedCount(Long retriedCount) {
        this.retriedCount = retriedCount;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public ZCJobDetails setStatus(String status) {
        this.status = status;
        return this;
    }
    private ZCJobDetails() {}
    public static ZCJobDetails getInstance() {
        return new ZCJobDetails();
    }

}
