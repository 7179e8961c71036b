package com.zc.component.jobscheduling.beans.cron;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.zc.component.ZCProjectDetail;
import com.zc.component.ZCUserDetail;
import com.zc.component.jobscheduling.beans.job.ZCJobMetaDetail;
import com.zc.component.jobscheduling.enums.CRON_EXECUTION_TYPE;
import com.zc.component.jobscheduling.enums.CRON_TYPE;
import com.zc.validators.DefaultTimezonetoProjectTimezoneConversion;

import java.util.Date;

/**
 * Null fields are left out when serialized. Fields marked WRITE_ONLY are only read from incoming
 * JSON and never written out, so setting them has no effect on a request body.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCCronDetails {

  /**
   * Setting the id does not put it in serialized JSON. It is only filled from incoming JSON.
   */
  @JsonProperty(value = "id", access = JsonProperty.Access.WRITE_ONLY)
  private Long cronId;

  @JsonProperty("cron_name")
  private String cronName;

  @JsonProperty("description")
  private String description;

  @JsonProperty("cron_type")
  private CRON_TYPE cronType;

  @JsonProperty("cron_function_id")
  private Long cronFunctionId;

  @JsonProperty("cron_execution_type")
  private CRON_EXECUTION_TYPE cronExecutionType;

  @JsonProperty("cron_status")
  private Boolean status;

  @JsonProperty(value = "project_details", access = JsonProperty.Access.WRITE_ONLY)
  private ZCProjectDetail projectDetail;

  @JsonProperty("end_time")
  private Long endTime;

  @JsonProperty("cron_expression")
  private String cronExpression;

  /**
   * Serialized under "cron_detail".
   */
  @JsonProperty("cron_detail")
  private ZCCronConfig cronConfig;

  @JsonProperty("job_meta")
  private ZCJobMetaDetail jobMeta;

  /**
   * Incoming timestamps pass through DefaultTimezonetoProjectTimezoneConversion as they are read.
   */
  @JsonProperty(value = "created_time", access = JsonProperty.Access.WRITE_ONLY)
  @JsonDeserialize(converter = DefaultTimezonetoProjectTimezoneConversion.class)
  private Date createdTime;

  @JsonProperty(value = "modified_time", access = JsonProperty.Access.WRITE_ONLY)
  @JsonDeserialize(converter = DefaultTimezonetoProjectTimezoneConversion.class)
  private Date modifiedTime;

  /**
   * A primitive, so it reads as 0 when the incoming JSON lacks the field.
   */
  @JsonProperty(value = "success_count", access = JsonProperty.Access.WRITE_ONLY)
  private int successCount;

  @JsonProperty(value = "failure_count", access = JsonProperty.Access.WRITE_ONLY)
  private int failureCount;

  @JsonProperty(value = "created_by", access = JsonProperty.Access.WRITE_ONLY)
  private ZCUserDetail createdBy;

  @JsonProperty(value = "modified_by", access = JsonProperty.Access.WRITE_ONLY)
  private ZCUserDetail modifiedBy;

  /**
   * Instances come from getInstance, which each builder calls once.
   */
  private ZCCronDetails() {
  }

  /**
   * This method returns an object of the ZCCronDetails class.
   *
   * @return ZCCronDetails object
   */
  public static ZCCronDetails getInstance() {
    return new ZCCronDetails();
  }

  /**
   * This method returns the cron id.
   *
   * @return cron id
   */
  public Long getCronId() {
    return cronId;
  }

  /**
   * This method sets the cron id.
   *
   * @param cronId cron id
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronId(Long cronId) {
    this.cronId = cronId;
    return this;
  }

  /**
   * This method returns the name of the cron.
   *
   * @return cron name
   */
  public String getCronName() {
    return cronName;
  }

  /**
   * This method sets the name of the cron.
   *
   * @param cronName cron name
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronName(String cronName) {
    this.cronName = cronName;
    return this;
  }

  /**
   * This method returns the description of the cron.
   *
   * @return cron description
   */
  public String getDescription() {
    return description;
  }

  /**
   * This method sets the description of the cron.
   *
   * @param description cron description
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setDescription(String description) {
    this.description = description;
    return this;
  }

  /**
   * This method returns the cron type.
   *
   * @return cron type
   */
  public CRON_TYPE getCronType() {
    return cronType;
  }

  /**
   * This method sets the cron type of the cron.
   *
   * @param cronType cron type
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronType(CRON_TYPE cronType) {
    this.cronType = cronType;
    return this;
  }

  /**
   * This method returns the cron function id.
   *
   * @return cron function id
   */
  public Long getCronFunctionId() {
    return cronFunctionId;
  }

  /**
   * This method sets function id to the cron.
   *
   * @param cronFunctionId cron function id
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronFunctionId(Long cronFunctionId) {
    this.cronFunctionId = cronFunctionId;
    return this;
  }

  /**
   * This method returns the cron execution type.
   *
   * @return cron execution type
   */
  public CRON_EXECUTION_TYPE getCronExecutionType() {
    return cronExecutionType;
  }

  /**
   * This method sets the execution type of the cron
   *
   * @param cronExecutionType cron execution type
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronExecutionType(CRON_EXECUTION_TYPE cronExecutionType) {
    this.cronExecutionType = cronExecutionType;
    return this;
  }

  /**
   * This method returns the status of the cron.
   *
   * @return cron status
   */
  public Boolean getStatus() {
    return status;
  }

  /**
   * This method sets the status of the cron.
   *
   * @param status cron status
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setStatus(Boolean status) {
    this.status = status;
    return this;
  }

  /**
   * This method returns the details of the project.
   *
   * @return project details
   */
  public ZCProjectDetail getProjectDetail() {
    return projectDetail;
  }

  /**
   * This method sets the project details to the cron object.
   *
   * @param projectDetail project details
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setProjectDetail(ZCProjectDetail projectDetail) {
    this.projectDetail = projectDetail;
    return this;
  }

  /**
   * This method returns the end time of the cron.
   *
   * @return end time of the cron
   */
  public Long getEndTime() {
    return endTime;
  }

  /**
   * This method sets the cron end time.
   *
   * @param endTime cron end time
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setEndTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * This method returns the cron expression.
   *
   * @return cron expression
   */
  public String getCronExpression() {
    return cronExpression;
  }

  /**
   * This method sets the cron expression.
   *
   * @param cronExpression cron expression
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronExpression(String cronExpression) {
    this.cronExpression = cronExpression;
    return this;
  }

  /**
   * This method returns the cron config details, creating them when absent.
   *
   * @return cron config details
   */
  public ZCCronConfig getCronConfig() {
    // Creates the config on first call, so builders can set fields without a null check. After any
    // call the field is non-null, and cron_detail is no longer left out as null.
    if (cronConfig == null) {
      cronConfig = ZCCronConfig.getInstance();
    }
    return cronConfig;
  }

  /**
   * This method sets the cron config details to the cron details object.
   *
   * @param cronConfig cron config details
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCronConfig(ZCCronConfig cronConfig) {
    // Accepts null. The next getCronConfig call then creates a fresh empty config.
    this.cronConfig = cronConfig;
    return this;
  }

  /**
   * This method returns the job meta details, creating them when absent.
   *
   * @return job meta details
   */
  public ZCJobMetaDetail getJobMeta() {
    // Same lazy creation as getCronConfig. After any call, job_meta is no longer null.
    if (jobMeta == null) {
      jobMeta = ZCJobMetaDetail.getInstance();
    }
    return jobMeta;
  }

  /**
   * This method sets job meta details to the cron details object.
   *
   * @param jobMeta job meta details
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setJobMeta(ZCJobMetaDetail jobMeta) {
    this.jobMeta = jobMeta;
    return this;
  }

  /**
   * This method returns the cron created time.
   *
   * @return cron created time
   */
  public Date getCreatedTime() {
    return createdTime;
  }

  /**
   * This method sets the created time to the cron details object.
   *
   * @param createdTime cron created time
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCreatedTime(Date createdTime) {
    this.createdTime = createdTime;
    return this;
  }

  /**
   * This method returns the cron modified time.
   *
   * @return cron modified time
   */
  public Date getModifiedTime() {
    return modifiedTime;
  }

  /**
   * This method sets the modified time to the cron details object.
   *
   * @param modifiedTime cron modified time
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setModifiedTime(Date modifiedTime) {
    this.modifiedTime = modifiedTime;
    return this;
  }

  /**
   * This method returns the cron success count.
   *
   * @return cron success count
   */
  public int getSuccessCount() {
    return successCount;
  }

  /**
   * This method sets the success count to the cron details object.
   *
   * @param successCount cron success count
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setSuccessCount(int successCount) {
    this.successCount = successCount;
    return this;
  }

  /**
   * This method returns the cron failure count.
   *
   * @return cron failure count
   */
  public int getFailureCount() {
    return failureCount;
  }

  /**
   * This method sets the failure count to the cron details object.
   *
   * @param failureCount cron failure count
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setFailureCount(int failureCount) {
    this.failureCount = failureCount;
    return this;
  }

  /**
   * This method returns the created by user details.
   *
   * @return user details
   */
  public ZCUserDetail getCreatedBy() {
    return createdBy;
  }

  /**
   * This method sets the created by user details.
   *
   * @param createdBy created by user details
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setCreatedBy(ZCUserDetail createdBy) {
    this.createdBy = createdBy;
    return this;
  }

  /**
   * This method returns the modified by user details.
   *
   * @return modified by user details.
   */
  public ZCUserDetail getModifiedBy() {
    return modifiedBy;
  }

  /**
   * This method sets the modified by user details.
   *
   * @param modifiedBy modified by user details.
   *
   * @return ZCCronDetails object
   */
  public ZCCronDetails setModifiedBy(ZCUserDetail modifiedBy) {
    this.modifiedBy = modifiedBy;
    return this;
  }
}
