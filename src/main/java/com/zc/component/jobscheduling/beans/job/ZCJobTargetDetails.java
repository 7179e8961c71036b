/*
 * Carries the id, name and free-form JSON details of a job's target, nested under target_details
 * in ZCJobMetaDetail; nulls are omitted on output and unknown keys ignored on input.
 */
package com.zc.component.jobscheduling.beans.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.simple.JSONObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobTargetDetails {
    @JsonProperty("id") private Long id;
    @JsonProperty("target_name") private String targetName;
    @JsonProperty("details") private JSONObject details;

    /**
     * Instances come from getInstance, which ZCJobMetaDetail.getTargetDetails calls on first
     * access. The setters return this for chaining, and getDetails stays null until set.
     */
    private ZCJobTargetDetails(){}
    public static ZCJobTargetDetails getInstance(){
        return new ZCJobTargetDetails();
    }

    public Long getId() {
        return id;
    }
    public ZCJobTargetDetails setId(Long id) {
        this.id = id;
        return this;
    }
    public String getTargetName() {
        return targetName;
    }
    public ZCJobTargetDetails setTargetName(String targetName) {
        this.targetName = targetName;
        return this;
    }
    public JSONObject getDetails() {
        return details;
    }
    public ZCJobTargetDetails setDetails(JSONObject details) {
        this.details = details;
        return this;
    }
}
