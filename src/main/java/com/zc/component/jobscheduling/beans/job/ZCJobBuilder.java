/*
 * Assembles ZCJobMetaDetail objects for scheduled jobs through fluent builders, one per target
 * kind: function, webhook, AppSail and circuit. Each static factory returns a fresh builder. The
 * shared base creates the metadata, seeds its source id from APIConstants.RESOURCE_ID and offers
 * the common setters. Each subclass constructor then stamps its target type, and the subclass adds
 * setters for the fields that kind of target uses. Every setter writes straight into the one held
 * metadata object, and build hands back that same object.
 */
package com.zc.component.jobscheduling.beans.job;

import com.zc.api.APIConstants;
import com.zc.common.ZCLogger;
import com.zc.component.jobscheduling.enums.SOURCE_TYPE;
import com.zc.component.jobscheduling.enums.TARGET_TYPE;

import org.json.simple.JSONObject;

public class ZCJobBuilder {

    public static ZCFunctionJobBuilder functionJobBuilder() {
        return new ZCFunctionJobBuilder();
    }

    public static ZCWebhookJobBuilder webhookJobBuilder() {
        return new ZCWebhookJobBuilder();
    }

    public static ZCAppSailJobBuilder appSailJobBuilder() {
        return new ZCAppSailJobBuilder();
    }

    public static ZCCircuitJobBuilder circuitJobBuilder() {
        return new ZCCircuitJobBuilder();
    }

    /**
     * Shared base for the builders, where T is the concrete builder type so the common setters can
     * return it for chaining; the unchecked cast to T relies on each subclass passing its own
     * class as T.
     */
    private static class ZCJobBasic<T> {
        private ZCJobMetaDetail jobMeta;

        /**
         * Runs before any subclass constructor, so jobMeta already exists when the subclass sets
         * the target type. A RESOURCE_ID of "12345" becomes source id 12345L. A non-numeric value
         * only logs a warning and leaves the source id null, and a null value skips parsing
         * entirely.
         */
        ZCJobBasic(){
            jobMeta = ZCJobMetaDetail.getInstance();
            try {
                if(APIConstants.RESOURCE_ID != null) {
                    jobMeta.setSourceId(Long.parseLong(APIConstants.RESOURCE_ID));
                }
            } catch (NumberFormatException numEx){
                ZCLogger.LOGGER.warning("INVALID RESOURCE ID");
            }
        }

        public T setJobName(String jobName) {
            jobMeta.setJobName(jobName);
            return (T) this;
        }

        /**
         * getJobMetaConfig creates the config on first use, and its setters return the config
         * itself, so both values land in one chained call; a null retryInterval is stored as is.
         */
        public T setJobConfig(int retries, Long retryInterval) {
            jobMeta.getJobMetaConfig().setNumberOfRetries(retries).setRetryInterval(retryInterval);
            return (T) this;
        }

        public T setJobpoolId(Long jobpoolId) {
            jobMeta.setJobpoolId(jobpoolId);
            return (T) this;
        }

        public T setJobpoolName(String jobpoolName) {
            jobMeta.setJobpoolName(jobpoolName);
            return (T) this;
        }

        public T setSourceType(SOURCE_TYPE sourceType) {
            jobMeta.setSourceType(sourceType);
            return (T) this;
        }

        /**
         * Returns the held object itself, not a copy, so setters called after build still change
         * it and a second build returns the same instance.
         */
        public ZCJobMetaDetail build(){
            return jobMeta;
        }
    }

    public static class ZCFunctionJobBuilder extends ZCJobBasic<ZCFunctionJobBuilder> {

        /**
         * Fixes the target type as FUNCTION; no builder setter exposes the target type, so it
         * stays fixed for this builder.
         */
        private ZCFunctionJobBuilder() {
            super.jobMeta.setTargetType(TARGET_TYPE.FUNCTION);
        }

        public ZCFunctionJobBuilder setTargetId(Long functionId) {
            super.jobMeta.setTargetId(functionId);
            return this;
        }

        public ZCFunctionJobBuilder setTargetName(String functionName) {
            super.jobMeta.setTargetName(functionName);
            return this;
        }

        public ZCFunctionJobBuilder setParams(JSONObject functionParams) {
            super.jobMeta.setParams(functionParams);
            return this;
        }
    }

    public static class ZCWebhookJobBuilder extends ZCJobBasic<ZCWebhookJobBuilder> {

        private ZCWebhookJobBuilder() {
            super.jobMeta.setTargetType(TARGET_TYPE.WEBHOOK);
        }

        public ZCWebhookJobBuilder setUrl(String webHookUrl) {
            super.jobMeta.setUrl(webHookUrl);
            return this;
        }

        public ZCWebhookJobBuilder setParams(JSONObject webHookParams) {
            super.jobMeta.setParams(webHookParams);
            return this;
        }

        public ZCWebhookJobBuilder setHeaders(JSONObject webHookHeaders) {
            super.jobMeta.setHeaders(webHookHeaders);
            return this;
        }

        public ZCWebhookJobBuilder setRequestMethod(String webHookRequestMethod) {
            super.jobMeta.setRequestMethod(webHookRequestMethod);
            return this;
        }

        public ZCWebhookJobBuilder setRequestBody(String webHookRequestBody) {
            super.jobMeta.setRequestBody(webHookRequestBody);
            return this;
        }
    }

    public static class ZCAppSailJobBuilder extends ZCJobBasic<ZCAppSailJobBuilder> {

        private ZCAppSailJobBuilder() {
            super.jobMeta.setTargetType(TARGET_TYPE.APP_SAIL);
        }

        public ZCAppSailJobBuilder setTargetId(Long appSailID) {
            super.jobMeta.setTargetId(appSailID);
            return this;
        }

        public ZCAppSailJobBuilder setTargetName(String appSailName) {
            super.jobMeta.setTargetName(appSailName);
            return this;
        }

        public ZCAppSailJobBuilder setUrl(String appSailUrl) {
            super.jobMeta.setUrl(appSailUrl);
            return this;
        }

        public ZCAppSailJobBuilder setParams(JSONObject appSailParams) {
            super.jobMeta.setParams(appSailParams);
            return this;
        }

        public ZCAppSailJobBuilder setHeaders(JSONObject appSailHeaders) {
            super.jobMeta.setHeaders(appSailHeaders);
            return this;
        }

        public ZCAppSailJobBuilder setRequestMethod(String appSailRequestMethod) {
            super.jobMeta.setRequestMethod(appSailRequestMethod);
            return this;
        }

        public ZCAppSailJobBuilder setRequestBody(String appSailRequestBody) {
            super.jobMeta.setRequestBody(appSailRequestBody);
            return this;
        }
    }

    public static class ZCCircuitJobBuilder extends ZCJobBasic<ZCCircuitJobBuilder> {

        /**
         * Besides the CIRCUIT target type, starts the circuit input as an empty JSON object, so
         * the metadata carries an empty test_cases entry rather than none unless setCircuitInput
         * replaces it; passing null there clears it again.
         */
        private ZCCircuitJobBuilder() {
            super.jobMeta.setTargetType(TARGET_TYPE.CIRCUIT);
            super.jobMeta.setCircuitInput(new JSONObject());
        }

        public ZCCircuitJobBuilder setTargetId(Long circuitId) {
            super.jobMeta.setTargetId(circuitId);
            return this;
        }

        public ZCCircuitJobBuilder setTargetName(String circuitName) {
            super.jobMeta.setTargetName(circuitName);
            return this;
        }

        public ZCCircuitJobBuilder setCircuitInput(JSONObject input) {
            super.jobMeta.setCircuitInput(input);
            return this;
        }
    }

}
