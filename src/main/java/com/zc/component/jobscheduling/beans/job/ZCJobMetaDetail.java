/*
 * Describes what a scheduled job runs and where it comes from: its name, retry config, target,
 * source and job pool. It also holds the request pieces that the different target kinds use: url,
 * headers, params, method, body and circuit input. Jackson maps each field to a snake_case key,
 * omits nulls on output and ignores unknown keys on input. ZCJobBuilder fills it through the
 * chaining setters. getJobMetaConfig, getTargetDetails, getSourceDetails and getHeaders create
 * empty objects on first access, while the other getters can return null.
 */
package com.zc.component.jobscheduling.beans.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.zc.component.jobscheduling.beans.jobpool.ZCJobpoolDetails;
import com.zc.component.jobscheduling.enums.SOURCE_TYPE;
import com.zc.component.jobscheduling.enums.TARGET_TYPE;

import org.json.simple.JSONObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobMetaDetail {
    @JsonProperty("id") private Long id;
    @JsonProperty("url") private String url;
    @JsonProperty("job_name") private String jobName;
    @JsonProperty("job_config") private ZCJobMetaConfig jobMetaConfig;
    @JsonProperty("target_type") private TARGET_TYPE targetType;
    @JsonProperty("target_id") private Long targetId;
    @JsonProperty("target_name") private String targetName;
    @JsonProperty("target_details") private ZCJobTargetDetails targetDetails;
    @JsonProperty("source_type") private SOURCE_TYPE sourceType;
    @JsonProperty("source_id") private Long sourceId;
    @JsonProperty("source_details") private ZCJobSourceDetails sourceDetails;
    @JsonProperty("jobpool_id") private Long jobpoolId;
    @JsonProperty("jobpool_name") private String jobpoolName;
    @JsonProperty("jobpool_details") private ZCJobpoolDetails jobpoolDetail;
    @JsonProperty("headers") private JSONObject headers;
    @JsonProperty("params") private JSONObject params;
    /**
     * The circuit input is stored and read under the JSON key test_cases, not a key matching the
     * field name.
     */
    @JsonProperty("test_cases") private JSONObject circuitInput;
    @JsonProperty("request_method") private String requestMethod;
    @JsonProperty("request_body") private String requestBody;

    /**
     * Private, so code outside the class gets instances through getInstance; Jackson can still use
     * it when reading JSON.
     */
    private ZCJobMetaDetail() {
    }
    public static ZCJobMetaDetail getInstance(){
        return new ZCJobMetaDetail();
    }

    public Long getId() {
        return id;
    }
    /**
     * Unlike the other setters it returns void, so it cannot sit in a setter chain.
     */
    public void setId(Long id) {
        this.id = id;
    }
    public String getUrl() {
        return url;
    }
    public ZCJobMetaDetail setUrl(String url) {
        this.url = url;
        return this;
    }
    public String getJobName() {
        return jobName;
    }
    public ZCJobMetaDetail setJobName(String jobName) {
        this.jobName = jobName;
        return this;
    }
    /**
     * Creates the config on first call, so ZCJobBuilder.setJobConfig can set retries without a
     * null check. After that call the job_config entry is no longer omitted, and number_of_retries
     * appears as 0 if never set.
     */
    public ZCJobMetaConfig getJobMetaConfig() {
        if(jobMetaConfig == null) {
            jobMetaConfig = ZCJobMetaConfig.getInstance();
        }
        return jobMetaConfig;
    }
    public ZCJobMetaDetail setJobMetaConfig(ZCJobMetaConfig jobMetaConfig) {
        this.jobMetaConfig = jobMetaConfig;
        return this;
    }
    public TARGET_TYPE getTargetType() {
        return targetType;
    }
    public ZCJobMetaDetail setTargetType(TARGET_TYPE targetType) {
        this.targetType = targetType;
        return this;
    }
    public Long getTargetId() {
        return targetId;
    }
    public ZCJobMetaDetail setTargetId(Long targetId) {
        this.targetId = targetId;
        return this;
    }
    public String getTargetName() {
        return targetName;
    }
    public ZCJobMetaDetail setTargetName(String targetName) {
        this.targetName = targetName;
        return this;
    }
    /**
     * Created on demand like the source details, so a caller that only reads it still leaves an
     * empty object behind, which then serializes as an empty target_details entry.
     */
    public ZCJobTargetDetails getTargetDetails() {
        if(targetDetails == null) {
            targetDetails = ZCJobTargetDetails.getInstance();
        }
        return targetDetails;
    }
    public ZCJobMetaDetail setTargetDetails(ZCJobTargetDetails targetDetails) {
        this.targetDetails = targetDetails;
        return this;
    }
    public SOURCE_TYPE getSourceType() {
        return sourceType;
    }
    public ZCJobMetaDetail setSourceType(SOURCE_TYPE sourceType) {
        this.sourceType = sourceType;
        return this;
    }
    public Long getSourceId() {
        return sourceId;
    }
    public ZCJobMetaDetail setSourceId(Long sourceId) {
        this.sourceId = sourceId;
        return this;
    }
    public ZCJobSourceDetails getSourceDetails() {
        if(sourceDetails == null) {
            sourceDetails = ZCJobSourceDetails.getInstance();
        }
        return sourceDetails;
    }
    public ZCJobMetaDetail setSourceDetails(ZCJobSourceDetails sourceDetails) {
        this.sourceDetails = sourceDetails;
        return this;
    }
    public Long getJobpoolId() {
        return jobpoolId;
    }
    public ZCJobMetaDetail setJobpoolId(Long jobpoolId) {
        this.jobpoolId = jobpoolId;
        return this;
    }
    public String getJobpoolName() {
        return jobpoolName;
    }
    public ZCJobMetaDetail setJobpoolName(String jobpoolName) {
        this.jobpoolName = jobpoolName;
        return this;
    }
    /**
     * Returns null when no pool details were set or read; unlike the other nested objects it is
     * not created on demand.
     */
    public ZCJobpoolDetails getJobpoolDetail() {
        return jobpoolDetail;
    }
    public ZCJobMetaDetail setJobpoolDetail(ZCJobpoolDetails jobpoolDetail) {
        this.jobpoolDetail = jobpoolDetail;
        return this;
    }
    /**
     * Headers are created as an empty JSON object on first access, so callers can put entries
     * directly; params is not, and getParams returns null until set.
     */
    public JSONObject getHeaders() {
        if (headers == null){
            headers = new JSONObject();
        }
        return headers;
    }
    public ZCJobMetaDetail setHeaders(JSONObject headers) {
        this.headers = headers;
        return this;
    }
    public JSONObject getParams() {
        return params;
    }
    public ZCJobMetaDetail setParams(JSONObject params) {
        this.params = params;
        return this;
    }

    /**
     * Null unless set, except that the circuit builder starts it as an empty object.
     */
    public JSONObject getCircuitInput() {
        return circuitInput;
    }

    public ZCJobMetaDetail setCircuitInput(JSONObject input) {
        this.circuitInput = input;
        return this;
    }

    public String getRequestMethod() {
        return requestMethod;
    }
    public ZCJobMetaDetail setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }
    public String getRequestBody() {
        return requestBody;
    }
    public ZCJobMetaDetail setRequestBody(String requestBody) {
        this.requestBody = requestBody;
        return this;
    }

}
