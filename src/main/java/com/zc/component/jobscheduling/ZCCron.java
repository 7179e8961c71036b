package com.zc.component.jobscheduling;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zc.api.APIConstants;
import com.zc.api.APIRequest;
import com.zc.api.APIResponse;
import com.zc.common.ZCProject;
import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.beans.cron.ZCCronDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobDetails;
import com.zc.component.jobscheduling.enums.SOURCE_TYPE;
import com.zc.exception.ZCClientException;
import com.zc.exception.ZCServerException;
import com.zc.validators.PreValidation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringJoiner;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Cron operations
 * <p>
 * Get instance of {@code ZCCron} using {@link #getInstance(ZCProjectConfig)} and perform operations
 * related to cron.
 */
public class ZCCron {

    /**
     * Every request built here carries this config. Its project id must be set before any call,
     * because each URL embeds it.
     */
    private ZCProjectConfig project;
    private final ObjectMapper mapper = new ObjectMapper();
    private final JSONParser parser = new JSONParser();

    private ZCCron(ZCProjectConfig project) {
        this.project = project;
    }

    /**
     * Get ZCCron instance
     *
     * @param project {@linkplain ZCProjectConfig} instance
     * @return ZCCron instance
     */
    public static ZCCron getInstance(ZCProjectConfig project) {
        // Each call builds a new instance with its own mapper and parser. Nothing is cached or
        // shared between instances.
        return new ZCCron(project);
    }

    /**
     * Get ZCCron instance for Default project
     *
     * @return ZCCron instance
     * @throws Exception
     */
    public static ZCCron getInstance() throws Exception {
        ZCProjectConfig defaultProjectConfig = ZCProject.getDefaultProjectConfig();
        // Fails here with ZCClientException rather than storing a null config, which would
        // otherwise fail only at the first request.
        if (defaultProjectConfig == null) {
            throw new ZCClientException("No Default project");
        }
        return new ZCCron(defaultProjectConfig);
    }

    /**
     * Get ZCCronDetails object for an existing cron
     *
     * @param cronId Id of cron
     * @return ZCCronDetails objects
     * @throws Exception
     */
    public ZCCronDetails getCron(Long cronId) throws Exception {
        // cronId must be non-null, since toString runs before any check. An empty result list
        // surfaces as IndexOutOfBoundsException and is rethrown as "Cron not found".
        try {
            return _getCron(cronId.toString()).get(0);
        } catch (IndexOutOfBoundsException ex) {
            throw new ZCServerException("Cron not found", ex);
        }
    }

    /**
     * Get ZCCronDetails object for an existing cron
     *
     * @param cronName Name of cron
     * @return ZCCronDetails objects
     * @throws Exception
     */
    public ZCCronDetails getCron(String cronName) throws Exception {
        // The name goes into the same path segment as an id, verbatim. A null name lists all crons
        // and returns the first, or "Cron not found" if there are none.
        try {
            return _getCron(cronName).get(0);
        } catch (IndexOutOfBoundsException ex) {
            throw new ZCServerException("Cron not found", ex);
        }
    }

    /**
     * Get ZCCronDetails objects for all cron of the current project
     *
     * @return ZCCronDetails objects
     * @throws Exception
     */
    public ArrayList<ZCCronDetails> getCron() throws Exception {
        // Null selects the collection URL, so every cron of the project is returned. A project
        // with no crons gives an empty list, not an exception.
        return _getCron(null);
    }

    /**
     * Get ZCCronDetails object(s)
     *
     * @return ZCCronDetails objects
     * @throws Exception
     */
    private ArrayList<ZCCronDetails> _getCron(String cronId) throws Exception {

        // Checked first because constructUrl calls toString on the project id.
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(cronId);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.GET);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);

        APIResponse response = request.getResponse();
        JSONArray jsonArray = response.getResponseJSON();

        // The response is a JSON array both for one cron and for the whole list. Each element is
        // serialized back with toString and bound to ZCCronDetails by Jackson.
        Iterator jsonIterator = jsonArray.iterator();
        ArrayList<ZCCronDetails> cronDetails = new ArrayList<>();

        while (jsonIterator.hasNext()) {
            ZCCronDetails cron = mapper.readValue(jsonIterator.next().toString(), ZCCronDetails.class);
            cronDetails.add(cron);
        }

        return cronDetails;
    }

    /**
     * Create a cron
     *
     * @param cron ZCCronDetails object to be created
     * @return ZCCronDetails object with all details
     * @throws Exception
     */
    public ZCCronDetails createCron(ZCCronDetails cron) throws Exception {

        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");
        PreValidation.checkNotNull(cron, "cron cannot be NULL");

        // This modifies the caller's object: the source type is forced to CRON before
        // serialization, so it reaches the request body. getJobMeta must be non-null here.
        cron.getJobMeta().setSourceType(SOURCE_TYPE.CRON);
        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(null);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.POST);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        String jsonString = mapper.writeValueAsString(cron);

        // Jackson serializes the bean, then json-simple parses it again because the request body
        // is a JSONObject. The cast holds because a bean serializes to a JSON object.
        JSONObject bodyJson = (JSONObject) parser.parse(jsonString);
        request.setRequestBody(bodyJson);

        APIResponse response = request.getResponse();
        // Writes read a single object under "data" of the raw response, unlike reads, which use
        // the array form.
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCCronDetails.class);
    }

    /**
     * Update a cron
     *
     * @param cronId  Id of Cron to be updated
     * @param details ZCCronDetails object to be updated
     * @return ZCCronDetails object with updated details
     * @throws Exception
     */
    public ZCCronDetails updateCron(Long cronId, ZCCronDetails details) throws Exception {
        PreValidation.checkNotNull(cronId, "cronId cannot be NULL");
        return updateCron(Long.toString(cronId), details);
    }

    /**
     * Update a cron
     *
     * @param cronName Name of Cron to be updated
     * @param details  ZCCronDetails object to be updated
     * @return ZCCronDetails object with updated details
     * @throws Exception
     */
    public ZCCronDetails updateCron(String cronName, ZCCronDetails details) throws Exception {

        PreValidation.checkNotNull(cronName, "cronName cannot be NULL");
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");
        PreValidation.checkNotNull(details, "details cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(cronName);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.PUT);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        // Same Jackson to json-simple round trip as createCron. Unlike create, the source type is
        // left as the caller set it.
        String jsonString = mapper.writeValueAsString(details);

        JSONObject bodyJson = (JSONObject) parser.parse(jsonString);
        request.setRequestBody(bodyJson);

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCCronDetails.class);
    }

    /**
     * Pause a cron
     *
     * @param cronId Id of Cron to be paused
     * @return ZCCronDetails object with updated cron status details
     * @throws Exception
     */
    public ZCCronDetails pauseCron(Long cronId) throws Exception {
        PreValidation.checkNotNull(cronId, "cronId cannot be NULL");
        return pauseCron(Long.toString(cronId));
    }

    /**
     * Pause a cron
     *
     * @param cronName Name of Cron to be paused
     * @return ZCCronDetails object with updated cron status details
     * @throws Exception
     */
    public ZCCronDetails pauseCron(String cronName) throws Exception {

        PreValidation.checkNotNull(cronName, "cronName cannot be NULL");
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(cronName);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.PATCH);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        // Pause and resume hit the same PATCH URL and differ only in this flag: false pauses.
        JSONObject reqBody = new JSONObject();
        reqBody.put("cron_status", false);
        request.setRequestBody(reqBody);

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCCronDetails.class);
    }

    /**
     * Resume a cron
     *
     * @param cronId Id of Cron to be resumed
     * @return ZCCronDetails object with updated cron status details
     * @throws Exception
     */
    public ZCCronDetails resumeCron(Long cronId) throws Exception {
        PreValidation.checkNotNull(cronId, "cronId cannot be NULL");
        return resumeCron(Long.toString(cronId));
    }

    /**
     * Resume a cron
     *
     * @param cronName Name of Cron to be resumed
     * @return ZCCronDetails object with updated cron status details
     * @throws Exception
     */
    public ZCCronDetails resumeCron(String cronName) throws Exception {

        PreValidation.checkNotNull(cronName, "cronName cannot be NULL");
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(cronName);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.PATCH);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        JSONObject reqBody = new JSONObject();
        // true resumes; the body holds only this flag.
        reqBody.put("cron_status", true);
        request.setRequestBody(reqBody);

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCCronDetails.class);
    }

    /**
     * Delete a cron
     *
     * @param cronId Id of Cron to be deleted
     * @return ZCCronDetails object with deleted cron details
     * @throws Exception
     */
    public ZCCronDetails deleteCron(Long cronId) throws Exception {
        PreValidation.checkNotNull(cronId, "cronId cannot be NULL");
        return deleteCron(Long.toString(cronId));
    }

    /**
     * Delete a cron
     *
     * @param cronName Name of Cron to be deleted
     * @return ZCCronDetails object with deleted cron details
     * @throws Exception
     */
    public ZCCronDetails deleteCron(String cronName) throws Exception {

        PreValidation.checkNotNull(cronName, "cronName cannot be NULL");
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(cronName);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.DELETE);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);

        APIResponse response = request.getResponse();
        // The deleted cron's details come back under "data".
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCCronDetails.class);
    }

    /**
     * Run a cron
     *
     * @param cronId Id of Cron to be run
     * @return ZCJobDetails object of job
     * @throws Exception
     */
    public ZCJobDetails runCron(Long cronId) throws Exception {
        PreValidation.checkNotNull(cronId, "cronId cannot be NULL");
        return runCron(Long.toString(cronId));
    }

    /**
     * Run a cron
     *
     * @param cronName Name of Cron to be run
     * @return ZCJobDetails object of job
     * @throws Exception
     */
    public ZCJobDetails runCron(String cronName) throws Exception {

        PreValidation.checkNotNull(cronName, "cronName cannot be NULL");
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        // Example: project 12 and cron "45" give "project/12/job_scheduling/cron/45/submit_job".
        String url = constructUrl(cronName) + "/submit_job";
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.POST);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        // An empty object is sent as the POST body. The result is parsed as a job, not a cron.
        request.setRequestBody(new JSONObject());

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCJobDetails.class);
    }

    /**
     * Builds the base path; null yields the collection, for example
     * "project/12/job_scheduling/cron". An id or name is appended as given, without escaping.
     */
    private String constructUrl(String cronId) {
        StringJoiner url = new StringJoiner("/")
                .add("project")
                .add(this.project.getProjectId().toString())
                .add("job_scheduling")
                .add("cron");
        return cronId != null ? url.add(cronId).toString() : url.toString();
    }

}
