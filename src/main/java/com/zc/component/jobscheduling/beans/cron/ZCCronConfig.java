package com.zc.component.jobscheduling.beans.cron;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Null fields are left out of the JSON, and every field is a boxed type: an unset field stays
 * absent while zero is still sent. Unknown fields in incoming JSON are ignored.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZCCronConfig {

  /**
   * Only the one-time builder sets this. The periodic and calendar builders leave it null, so it
   * is not sent for them.
   */
  @JsonProperty("time_of_execution")
  private Long timeOfExecution;

  @JsonProperty("hour")
  private Integer hour;

  @JsonProperty("minute")
  private Integer minute;

  /**
   * The field is named seconds but maps to "second" in JSON.
   */
  @JsonProperty("second")
  private Integer seconds;

  /**
   * The builders set "every", "daily", "monthly" or "yearly". One-time and expression crons leave
   * it null.
   */
  @JsonProperty("repetition_type")
  private String repetitionType;

  /**
   * The field is named daysArr but maps to "days" in JSON.
   */
  @JsonProperty("days")
  private Integer[] daysArr;

  @JsonProperty("months")
  private Integer[] months;

  @JsonProperty("weeks_of_month")
  private Integer[] weeksOfMonth;

  @JsonProperty("week_day")
  private Integer[] weekDay;

  @JsonProperty("timezone")
  private String timezone;


  /**
   * This method returns the time of execution of the onetime cron.
   *
   * @return time of execution for onetime cron
   */
  public Long getTimeOfExecution() {
    return timeOfExecution;
  }

  /**
   * This method sets the time of execution for the onetime cron.
   *
   * @param timeOfExecution time of execution of the cron
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setTimeOfExecution(Long timeOfExecution) {
    this.timeOfExecution = timeOfExecution;
    return this;
  }

  /**
   * This method returns the hour at which the cron will be triggered.
   *
   * @return hour
   */
  public Integer getHour() {
    return hour;
  }

  /**
   * This method sets the hour at which the cron will be triggered.
   *
   * @param hour hour
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setHour(Integer hour) {
    this.hour = hour;
    return this;
  }

  /**
   * This method returns the minute at which the cron will be triggered.
   *
   * @return minute
   */
  public Integer getMinute() {

    return minute;
  }

  /**
   * This method sets the minute at which the cron will be triggered.
   *
   * @param minute minute
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setMinute(Integer minute) {
    this.minute = minute;
    return this;
  }

  /**
   * This method returns the second at which the cron will be triggered.
   *
   * @return seconds
   */
  public Integer getSeconds() {
    return seconds;
  }

  /**
   * This method sets the second at which the cron will be triggered.
   *
   * @param seconds second
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setSeconds(Integer seconds) {
    this.seconds = seconds;
    return this;
  }

  /**
   * This method returns the repetition type of the cron.
   *
   * @return repetition type of the cron.
   */
  public String getRepetitionType() {
    return repetitionType;
  }

  /**
   * This method sets the repetition type of the cron.
   *
   * @param repetitionType cron repetition type, e.g. every, daily, monthly, yearly
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setRepetitionType(String repetitionType) {
    this.repetitionType = repetitionType;
    return this;
  }

  /**
   * This method returns an integer array of days in which the cron has to be run.
   *
   * @return elements with days in which the cron has to be run.
   */
  public Integer[] getDaysArr() {
    return daysArr;
  }

  /**
   * This method sets an integer array of days in which the cron has to be run.
   *
   * @param daysArr array of days of the month
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setDaysArr(Integer[] daysArr) {
    // Stores the caller's array itself, so later changes to that array show up in this config.
    this.daysArr = daysArr;
    return this;
  }

  /**
   * This method returns the months in which the cron has to be run.
   *
   * @return elements with months in which the cron has to be run.
   */
  public Integer[] getMonths() {
    return months;
  }

  /**
   * This method sets the months in which the cron has to be run.
   *
   * @param months array of months
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setMonths(Integer[] months) {
    this.months = months;
    return this;
  }

  /**
   * This method returns an integer array of weeks of month in which the cron has to be run.
   *
   * @return elements with the weeks of month in which the cron has to be run.
   */
  public Integer[] getWeeksOfMonth() {
    return weeksOfMonth;
  }

  /**
   * This method sets an integer array of weeks of month in which the cron has to be run.
   *
   * @param weeksOfMonth array of weeks of the month
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setWeeksOfMonth(Integer[] weeksOfMonth) {
    this.weeksOfMonth = weeksOfMonth;
    return this;
  }

  /**
   * This method returns an integer array of day of the week in which the cron has to be run.
   *
   * @return elements with the day of the week in which the cron has to be run.
   */
  public Integer[] getWeekDay() {
    return weekDay;
  }

  /**
   * This method sets an integer array of days of the week in which the cron has to be run.
   *
   * @param weekDay array of days of the week
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setWeekDay(Integer[] weekDay) {
    this.weekDay = weekDay;
    return this;
  }

  /**
   * This method returns the timezone of the cron to be run.
   *
   * @return timezone
   */
  public String getTimezone() {
    return timezone;
  }

  /**
   * This method sets the timezone of the cron to be run.
   *
   * @param timezone cron timezone
   *
   * @return ZCCronConfig object
   */
  public ZCCronConfig setTimezone(String timezone) {
    this.timezone = timezone;
    return this;
  }

  /**
   * Private, so code outside this class creates configs through getInstance. ZCCronBuilder and
   * ZCCronDetails both do so.
   */
  private ZCCronConfig() {
  }

  /**
   * This method returns an object of ZCCronConfig class.
   *
   * @return ZCCronConfig object
   */
  public static ZCCronConfig getInstance() {
    return new ZCCronConfig();
  }
}
