package com.zc.component.nosql.beans;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.zc.common.ZCProjectConfig;
import com.zc.component.ZCProjectDetail;
import com.zc.component.ZCUserDetail;
import com.zc.validators.DefaultTimezonetoProjectTimezoneConversion;
import com.zc.validators.IntToNoSQLStatusType;

import java.util.Date;

/**
 * <li>NoSQLBase
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class NoSQLBase {

    /**
     * <li>Project details
     */
    @JsonProperty(value = "project_details", access = JsonProperty.Access.WRITE_ONLY)
    protected ZCProjectDetail projectDetail;
    /**
     * <li>Project config
     */
    protected ZCProjectConfig projectConfig;
    /**
     * <li>Partition key
     */
    @JsonProperty("partition_key")
    private NoSQLKeyColumn partitionKey;
    /**
     * <li>Sort key
     */
    @JsonProperty("sort_key")
    private NoSQLKeyColumn sortkey;
    /**
     * <li>Status
     */
    @JsonSerialize(converter = IntToNoSQLStatusType.class)
    private String status;
    /**
     * <li>Modified by
     */
    @JsonProperty(value = "modified_by", access = JsonProperty.Access.WRITE_ONLY)
    private ZCUserDetail modifiedBy;
    /**
     * <li>Modified time
     */
    @JsonDeserialize(converter = DefaultTimezonetoProjectTimezoneConversion.class)
    @JsonProperty(value = "modified_time", access = JsonProperty.Access.WRITE_ONLY)
    private Date modifiedTime;
    /**
     * <li>Created by
     */
    @JsonProperty(value = "created_by", access = JsonProperty.Access.WRITE_ONLY)
    private ZCUserDetail createdBy;
    /**
     * <li>Created time
     */
    @JsonDeserialize(converter = DefaultTimezonetoProjectTimezoneConversion.class)
    @JsonProperty(value = "created_time", access = JsonProperty.Access.WRITE_ONLY)
    private Date createdTime;
    /**
     * <li>Metrics of the table
     */
    @JsonProperty("metrics")
    private Metrics metrics;

    /**
     * <li>Get Project id
     *
     * @return project data
     */
    public ZCProjectDetail getProjectId() {
        // Despite the getter name, this returns the whole project detail object, not an id.
        return projectDetail;
    }

    /**
     * <li>Set Project
     *
     * @param projectId the project detail
     */
    public void setProjectId(ZCProjectDetail projectId) {
        // Stores the full project detail object; the parameter name does not make it an id.
        this.projectDetail = projectId;
    }

    /**
     * <li>Get the status of the table
     *
     * @return Status
     */
    public String getStatus() {
        return status;
    }

    /**
     * <li>Set the status
     *
     * @param status status
     */
    private void setStatus(String status) {
        // Setters for response-filled fields are private, so callers can only read these values.
        // They are filled when the bean is read from JSON. On output, status goes through
        // IntToNoSQLStatusType.
        this.status = status;
    }

    /**
     * <li>Get the modified by
     *
     * @return Modified by
     */
    public ZCUserDetail getModifiedBy() {
        return modifiedBy;
    }

    /**
     * <li>Set the modified by
     *
     * @param modifiedBy modified by
     */
    private void setModifiedBy(ZCUserDetail modifiedBy) {
        // modified_by, created_by and both time fields are WRITE_ONLY. They are read from incoming
        // JSON but left out when this bean is serialized.
        this.modifiedBy = modifiedBy;
    }

    /**
     * <li>Get the modified time
     *
     * @return the modified time
     */
    public Date getModifiedTime() {
        return modifiedTime;
    }

    /**
     * <li>Set modified time
     *
     * @param modifiedTime the modified time
     */
    private void setModifiedTime(Date modifiedTime) {
        // Both times pass through DefaultTimezonetoProjectTimezoneConversion while deserializing,
        // so the Date held here is already converted.
        this.modifiedTime = modifiedTime;
    }

    /**
     * <li>Get the created by
     *
     * @return created by
     */
    public ZCUserDetail getCreatedBy() {
        return createdBy;
    }

    /**
     * <li>Set the created by
     *
     * @param createdBy created by
     */
    private void setCreatedBy(ZCUserDetail createdBy) {
        this.createdBy = createdBy;
    }

    /**
     * <li>Get the create time
     *
     * @return the created time
     */
    public Date getCreatedTime() {
        return createdTime;
    }

    /**
     * <li>Set the created time
     *
     * @param createdTime the create time
     */
    private void setCreatedTime(Date createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * <li>Get the partition key
     *
     * @return partition key
     */
    public NoSQLKeyColumn getPartitionKey() {
        return partitionKey;
    }

    /**
     * <li>Set the partition key
     *
     * @param partitionKey partition key
     */
    private void setPartitionKey(NoSQLKeyColumn partitionKey) {
        // partition_key and sort_key may be null when missing from the JSON. Under NON_NULL, a
        // null key is not written back out.
        this.partitionKey = partitionKey;
    }

    /**
     * <li>Get the sort key
     *
     * @return sort key
     */
    public NoSQLKeyColumn getSortkey() {
        return sortkey;
    }

    /**
     * <li>Set the sort key
     *
     * @param sortkey sort key
     */
    private void setSortkey(NoSQLKeyColumn sortkey) {
        this.sortkey = sortkey;
    }

    /**
     * <li>Get metrics
     *
     * @return metrics
     */
    public Metrics getMetrics() {
        return metrics;
    }

    /**
     * <li>Set metrics
     *
     * @param metrics metrics
     */
    private void setMetrics(Metrics metrics) {
        this.metrics = metrics;
    }

    /**
     * <li>Get project config
     *
     * @return project config
     */
    public ZCProjectConfig getProjectConfig() {
        return projectConfig;
    }

    /**
     * <li>Set project config
     *
     * @param projectConfig project config
     */
    public void setProjectConfig(ZCProjectConfig projectConfig) {
        // Unlike the response-filled fields, this setter is public, so callers attach the config
        // themselves.
        this.projectConfig = projectConfig;
    }

    /**
     * Table metrics read from the metrics object. Both counters are boxed, so a missing value
     * stays null instead of becoming 0.
     */
    public static class Metrics {
        @JsonProperty("size")
        private Integer size;
        /**
         * The JSON name row_count is held in the field count, so renaming the field keeps the wire
         * name unchanged.
         */
        @JsonProperty("row_count")
        private Integer count;

        public Integer getSize() {
            return size;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public Integer getCount() {
            return count;
        }

        public void setCount(Integer count) {
            this.count = count;
        }
    }
}
