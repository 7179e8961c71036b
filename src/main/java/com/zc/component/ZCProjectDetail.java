package com.zc.component;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Read from "project_details" in the server's answers. Instances are created only through
 * getInstance.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCProjectDetail {
    /**
     * Filled by Jackson from the keys id and project_name. Any key missing from the JSON leaves
     * its field null.
     */
    @JsonProperty("id") private Long id;
    @JsonProperty("project_name") private String projectName;

    /**
     * Jackson reaches this private constructor when reading project_details.
     */
    private ZCProjectDetail() {}

    /**
     * Get instance of ZCProjectDetail
     *
     * @return ZCProjectDetail instance
     */
    public static ZCProjectDetail getInstance() {
        // Both fields stay null, because there are no setters. Only deserialization fills them.
        return new ZCProjectDetail();
    }

    /**
     * @return project id
     */
    public Long getId() {
        return id;
    }

    /**
     * @return project name
     */
    public String getProjectName() {
        return projectName;
    }
}
