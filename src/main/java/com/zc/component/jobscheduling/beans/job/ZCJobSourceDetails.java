/*
 * Carries the id, name and free-form JSON details of a job's source, nested under source_details
 * in ZCJobMetaDetail; nulls are omitted on output and unknown keys ignored on input.
 */
package com.zc.component.jobscheduling.beans.job;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.simple.JSONObject;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCJobSourceDetails {
    @JsonProperty("id") private Long id;
    @JsonProperty("source_name") private String sourceName;
    @JsonProperty("details") private JSONObject details;

    /**
     * Private, so instances come from getInstance, which ZCJobMetaDetail.getSourceDetails calls on
     * first access. getDetails returns null until set, with no on-demand creation.
     */
    private ZCJobSourceDetails (){}
    public static ZCJobSourceDetails getInstance(){
        return new ZCJobSourceDetails();
    }

    public Long getId() {
        return id;
    }
    public ZCJobSourceDetails setId(Long id) {
        this.id = id;
        return this;
    }
    public String getSourceName() {
        return sourceName;
    }
    public ZCJobSourceDetails setSourceName(String sourceName) {
        this.sourceName = sourceName;
        return this;
    }
    public JSONObject getDetails() {
        return details;
    }
    public ZCJobSourceDetails setDetails(JSONObject details) {
        this.details = details;
        return this;
    }

}
