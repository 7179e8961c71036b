package com.zc.component.jobscheduling.beans.cron;

import com.zc.component.jobscheduling.beans.job.ZCJobMetaDetail;
import com.zc.component.jobscheduling.enums.CRON_EXECUTION_TYPE;
import com.zc.component.jobscheduling.enums.CRON_TYPE;

/**
 * Entry point for building cron definitions. Each factory method returns a new builder that owns
 * its own ZCCronDetails, so two builders never share state.
 */
public class ZCCronBuilder {

  /**
   * This method returns an object of <code>ZCOneTimeCronBuilder</code> class.
   *
   * @return ZCOneTimeCronBuilder object
   */
  public static ZCOneTimeCronBuilder zcOneTimeCronBuilder() {
    return new ZCOneTimeCronBuilder();
  }

  /**
   * This method returns an object of <code>ZCEveryCronBuilder</code> class.
   *
   * @return ZCEveryCronBuilder object
   */
  public static ZCEveryCronBuilder zcEveryCronBuilder() {
    return new ZCEveryCronBuilder();
  }

  /**
   * This method returns an object of <code>ZCDailyCronBuilder</code> class.
   *
   * @return ZCDailyCronBuilder object
   */
  public static ZCDailyCronBuilder zcDailyCronBuilder() {
    return new ZCDailyCronBuilder();
  }

  /**
   * This method returns an object of <code>ZCMonthlyCronBuilder</code> class.
   *
   * @return ZCMonthlyCronBuilder object
   */
  public static ZCMonthlyCronBuilder zcMonthlyCronBuilder() {
    return new ZCMonthlyCronBuilder();
  }

  /**
   * This method returns an object of <code>ZCYearlyCronBuilder</code> class.
   *
   * @return ZCYearlyCronBuilder object
   */
  public static ZCYearlyCronBuilder zcYearlyCronBuilder() {
    return new ZCYearlyCronBuilder();
  }

  /**
   * This method returns an object of <code>ZCExpressionCronBuilder</code> class.
   *
   * @return ZCExpressionCronBuilder object
   */
  public static ZCExpressionCronBuilder zcExpressionCronBuilder() {
    return new ZCExpressionCronBuilder();
  }

  /**
   * T is the concrete builder type, so the shared setters return that type and a chain keeps
   * access to the subclass methods. The unchecked cast to T holds because every subclass names
   * itself as T.
   */
  @SuppressWarnings("unchecked")
  private static class ZCCronBasic<T> {

    /**
     * Field initializers run before this constructor body, so cronDetails is already set here.
     * Every builder starts with the DYNAMIC execution type. Subclass constructors run after this
     * one and add only the cron type and repetition type.
     */
    ZCCronBasic(){
      this.cronDetails.setCronExecutionType(CRON_EXECUTION_TYPE.DYNAMIC);
    }

    /**
     * Each builder has one details object, and every setter writes straight into it.
     */
    private ZCCronDetails cronDetails = ZCCronDetails.getInstance();

    /**
     * This method sets cron name.
     *
     * @param name cron name
     *
     * @return self
     */
    public T setCronName(String name) {
      this.cronDetails.setCronName(name);
      return (T) this;
    }

    /**
     * This method sets cron description.
     *
     * @param description cron description
     *
     * @return self
     */
    public T setCronDescription(String description) {
      this.cronDetails.setDescription(description);
      return (T) this;
    }

    /**
     * This method sets cron status. Status values: {@value} -true- active, <br/>
     * <p>
     * -false- inactive
     *
     * @param status cron status. <br/>
     *               {@value} -true- active, -false- inactive
     *
     * @return self
     */
    public T setCronStatus(boolean status) {
      // The boolean is boxed, so once this is called the status is always serialized. If it is
      // never called, the status stays null and is left out.
      this.cronDetails.setStatus(status);
      return (T) this;
    }

    /**
     * This method sets zc job meta details.
     *
     * @param jobMeta job meta details
     *
     * @return self
     */
    public T setJobMeta(ZCJobMetaDetail jobMeta) {
      this.cronDetails.setJobMeta(jobMeta);
      return (T) this;
    }

    /**
     * This method builds <code>ZCCronDetails</code> object based on the input parameters.
     *
     * @return ZCCronDetails object
     */
    public ZCCronDetails build() {
      // Returns the same instance every time, not a copy, and checks nothing. Setters called after
      // build still change the returned object, and a second build returns that same object.
      return cronDetails;
    }
  }

  /**
   * Create a cron.
   */
  public static class ZCOneTimeCronBuilder extends ZCCronBasic<ZCOneTimeCronBuilder> {

    /**
     * This type sets no repetition type, so repetition_type stays out of its JSON.
     */
    private ZCOneTimeCronBuilder(){
      super.cronDetails.setCronType(CRON_TYPE.ONETIME);
    }

    /**
     * This method sets the cron config details.
     *
     * @param timeOfExecution time of execution
     *
     * @return self
     */
    public ZCOneTimeCronBuilder cronConfig(Long timeOfExecution) {
      // A null timezone is stored as null and then left out of the JSON, because ZCCronConfig
      // skips null fields.
      return cronConfig(timeOfExecution, null);
    }

    /**
     * This method sets the cron config details.
     *
     * @param timeOfExecution time of execution
     * @param timezone        timezone
     *
     * @return self
     */
    public ZCOneTimeCronBuilder cronConfig(Long timeOfExecution, String timezone) {
      // Replaces the whole config with a fresh one, so calling this twice keeps only the last time
      // and timezone.
      super.cronDetails.setCronConfig(ZCCronConfig.getInstance().setTimeOfExecution(timeOfExecution)
        .setTimezone(timezone));
      return this;
    }

  }

  /**
   * Create a cron.
   */
  public static class ZCEveryCronBuilder extends ZCCronBasic<ZCEveryCronBuilder> {

    private ZCEveryCronBuilder(){
      super.cronDetails.setCronType(CRON_TYPE.PERIODIC);
      // getCronConfig creates the config on first use. Later setters reuse that same object, so
      // the repetition type set here survives setTime.
      super.cronDetails.getCronConfig().setRepetitionType("every");
    }

    /**
     * This method sets cron config details.
     *
     * @param hour   every
     * @param minute every
     * @param second every
     *
     * @return self
     */
    public ZCEveryCronBuilder setTime(int hour, int minute, int second) {
      // The ints are boxed, so all three fields are always sent once this runs, zero included. For
      // example, setTime(0, 30, 0) sends hour 0, minute 30 and second 0. No ranges are checked
      // here.
      super.cronDetails.getCronConfig().setHour(hour).setMinute(minute).setSeconds(second);
      return this;
    }

    /**
     * This method sets cron end time.
     *
     * @param time end time of the cron
     *
     * @return self
     */
    public ZCEveryCronBuilder setEndTime(Long time) {
      super.cronDetails.setEndTime(time);
      return this;
    }
  }

  /**
   * Create a cron.
   */
  public static class ZCDailyCronBuilder extends ZCCronBasic<ZCDailyCronBuilder> {

    private ZCDailyCronBuilder(){
      super.cronDetails.setCronType(CRON_TYPE.CALENDAR);
      super.cronDetails.getCronConfig().setRepetitionType("daily");
    }

    /**
     * This method sets cron config details.
     *
     * @param hour   daily
     * @param minute daily
     * @param second daily
     *
     * @return self
     */
    public ZCDailyCronBuilder setTime(int hour, int minute, int second) {
      super.cronDetails.getCronConfig().setHour(hour).setMinute(minute).setSeconds(second);
      return this;
    }

    /**
     * This method sets cron timezone.
     *
     * @param timezone timezone
     *
     * @return self
     */
    public ZCDailyCronBuilder setTimezone(String timezone) {
      super.cronDetails.getCronConfig().setTimezone(timezone);
      return this;
    }

    /**
     * This method sets cron end time.
     *
     * @param time end time of the cron
     *
     * @return self
     */
    public ZCDailyCronBuilder setEndTime(Long time) {
      super.cronDetails.setEndTime(time);
      return this;
    }
  }

  /**
   * Create a cron.
   */
  public static class ZCMonthlyCronBuilder extends ZCCronBasic<ZCMonthlyCronBuilder> {

    private ZCMonthlyCronBuilder(){
      super.cronDetails.setCronType(CRON_TYPE.CALENDAR);
      super.cronDetails.getCronConfig().setRepetitionType("monthly");
    }

    /**
     * This method sets cron config details.
     *
     * @param hour   monthly
     * @param minute monthly
     * @param second monthly
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setTime(int hour, int minute, int second) {
      super.cronDetails.getCronConfig().setHour(hour).setMinute(minute).setSeconds(second);
      return this;
    }

    /**
     * This method sets cron timezone.
     *
     * @param timezone timezone
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setTimezone(String timezone) {
      super.cronDetails.getCronConfig().setTimezone(timezone);
      return this;
    }

    /**
     * This method sets list of days on which the cron has to be executed.
     *
     * @param days days of the month on which cron shall be executed
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setDays(Integer... days) {
      // The varargs array is stored by reference, not copied. Calling with no arguments stores an
      // empty array, which is still serialized as [] rather than left out.
      super.cronDetails.getCronConfig().setDaysArr(days);
      return this;
    }

    /**
     * This method sets list of weeks of month on which the cron has to be executed.
     *
     * @param weeks weeksOfMonth
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setWeeksOfMonth(Integer... weeks) {
      super.cronDetails.getCronConfig().setWeeksOfMonth(weeks);
      return this;
    }

    /**
     * This method sets days of the week on which the cron has to be executed.
     *
     * @param day weekDay
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setDayOfTheWeek(Integer... day) {
      super.cronDetails.getCronConfig().setWeekDay(day);
      return this;
    }

    /**
     * This method sets cron end time.
     *
     * @param time end time of the cron
     *
     * @return self
     */
    public ZCMonthlyCronBuilder setEndTime(Long time) {
      super.cronDetails.setEndTime(time);
      return this;
    }
  }

  /**
   * Create a cron.
   */
  public static class ZCYearlyCronBuilder extends ZCCronBasic<ZCYearlyCronBuilder> {

    private ZCYearlyCronBuilder(){
      super.cronDetails.setCronType(CRON_TYPE.CALENDAR);
      super.cronDetails.getCronConfig().setRepetitionType("yearly");
    }

    /**
     * This method sets cron config details.
     *
     * @param hour   yearly
     * @param minute yearly
     * @param second yearly
     *
     * @return self
     */
    public ZCYearlyCronBuilder setTime(int hour, int minute, int second) {
      super.cronDetails.getCronConfig().setHour(hour).setMinute(minute).setSeconds(second);
      return this;
    }

    /**
     * This method sets cron timezone.
     *
     * @param timezone timezone
     *
     * @return self
     */
    public ZCYearlyCronBuilder setTimezone(String timezone) {
      super.cronDetails.getCronConfig().setTimezone(timezone);
      return this;
    }

    /**
     * This method sets list of days on which the cron has to be executed.
     *
     * @param days days of the month on which cron shall be executed
     *
     * @return self
     */
    public ZCYearlyCronBuilder setDays(Integer... days) {
      super.cronDetails.getCronConfig().setDaysArr(days);
      return this;
    }

    /**
     * This method sets list of weeks of month on which the cron has to be executed.
     *
     * @param weeks weeksOfMonth
     *
     * @return self
     */
    public ZCYearlyCronBuilder setWeeksOfMonth(Integer... weeks) {
      super.cronDetails.getCronConfig().setWeeksOfMonth(weeks);
      return this;
    }

    /**
     * This method sets days of the week on which the cron has to be executed.
     *
     * @param day weekDay
     *
     * @return self
     */
    public ZCYearlyCronBuilder setDayOfTheWeek(Integer... day) {
      super.cronDetails.getCronConfig().setWeekDay(day);
      return this;
    }

    /**
     * This method sets list of months on which the cron has to be executed.
     *
     * @param months months on which cron shall be executed
     *
     * @return self
     */
    public ZCYearlyCronBuilder setMonths(Integer... months) {
      super.cronDetails.getCronConfig().setMonths(months);
      return this;
    }

    /**
     * This method sets cron end time.
     *
     * @param time end time of the cron
     *
     * @return self
     */
    public ZCYearlyCronBuilder setEndTime(Long time) {
      super.cronDetails.setEndTime(time);
      return this;
    }
  }

  /**
   * Create a cron.
   */
  public static class ZCExpressionCronBuilder extends ZCCronBasic<ZCExpressionCronBuilder> {

    private ZCExpressionCronBuilder(){
      // CORN_EXPRESSION is the actual name of the enum constant. No config is created here;
      // setTimeZone creates one on demand.
      super.cronDetails.setCronType(CRON_TYPE.CORN_EXPRESSION);
    }

    /**
     * This method sets cron config details for cron expression based cron.
     *
     * @param cronExpression cron expression
     *
     * @return self
     */
    public ZCExpressionCronBuilder setCronExpression(String cronExpression) {
      // The expression goes on ZCCronDetails as cron_expression, not inside cron_detail where the
      // timezone goes.
      super.cronDetails.setCronExpression(cronExpression);
      return this;
    }

    /**
     * This method sets cron timezone for cron expression based cron.
     *
     * @param timezone timezone
     *
     * @return self
     */
    public ZCExpressionCronBuilder setTimeZone(String timezone) {
      super.cronDetails.getCronConfig().setTimezone(timezone);
      return this;
    }

    /**
     * This method sets cron end time.
     *
     * @param time end time of the cron
     *
     * @return self
     */
    public ZCExpressionCronBuilder setEndTime(Long time) {
      super.cronDetails.setEndTime(time);
      return this;
    }
  }
}
