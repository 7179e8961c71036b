/*
 * Wraps the job endpoints of one project's job scheduling: fetching a job by id, submitting a new
 * job and deleting one. Each public method checks the project id, builds an APIRequest whose path
 * comes from constructUrl, sends it, and maps the "data" member of the response to ZCJobDetails
 * with Jackson. The project config is fixed at construction, and the mapper and parser are reused
 * across calls on the same instance. ZCJob forwards its job calls here after its own null checks.
 */
package com.zc.component.jobscheduling;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zc.api.APIConstants;
import com.zc.api.APIRequest;
import com.zc.api.APIResponse;
import com.zc.common.ZCProject;
import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.beans.job.ZCJobDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobMetaDetail;
import com.zc.component.jobscheduling.enums.SOURCE_TYPE;
import com.zc.exception.ZCClientException;
import com.zc.validators.PreValidation;

import java.util.StringJoiner;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class ZCJobService {
    /**
     * Supplies both the request's project and the project id in every URL path.
     */
    ZCProjectConfig project;
    private final ObjectMapper mapper = new ObjectMapper();
    private final JSONParser parser = new JSONParser();

    private ZCJobService(ZCProjectConfig project) {
        this.project = project;
    }

    /**
     * Get instance of ZCJobService
     *
     * @param project {@linkplain ZCProjectConfig} object
     * @return ZCJobService instance
     */
    public static ZCJobService getInstance(ZCProjectConfig project) {
        // Rejecting a null config here keeps the later getProjectId calls from throwing
        // NullPointerException; the no-arg factory covers the same case with its own check.
        PreValidation.checkNotNull(project, "Project cannot be null");
        return new ZCJobService(project);
    }

    /**
     * Get instance of ZCJobService for Default project
     *
     * @return ZCJobService instance
     * @throws Exception
     */
    public static ZCJobService getInstance() throws Exception {
        ZCProjectConfig defaultProjectConfig = ZCProject.getDefaultProjectConfig();
        if (defaultProjectConfig == null) {
            throw new ZCClientException("No Default project");
        }
        return new ZCJobService(defaultProjectConfig);
    }

    /**
     * Get Job details of an existing job
     *
     * @param jobId ID of the job that is to be fetched
     * @return ZCJobDetails object
     * @throws Exception
     */
    public ZCJobDetails getJob(Long jobId) throws Exception {

        // Checked before constructUrl, which calls toString on the project id and would otherwise
        // fail with a NullPointerException.
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        // With project id 7 and jobId 42 the path is project/7/job_scheduling/job/42.
        String url = constructUrl(jobId);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.GET);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);

        APIResponse response = request.getResponse();
        // If the response has no "data" member, get returns null and the toString call throws
        // NullPointerException.
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCJobDetails.class);
    }

    /**
     * Submit a job in the Zoho Catalyst Platform
     *
     * @param jobMeta details of Job to be run
     * @return Job details
     * @throws Exception
     */
    public ZCJobDetails submitJob(ZCJobMetaDetail jobMeta) throws Exception {

        //Courtesy checks
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        // Overwrites any source type the caller set, changing the caller's own object; ZCCron
        // marks cron job meta with CRON instead.
        jobMeta.setSourceType(SOURCE_TYPE.API);
        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        // A null id gives the collection path project/7/job_scheduling/job, which is the POST
        // target.
        String url = constructUrl(null);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.POST);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);
        String jsonString = mapper.writeValueAsString(jobMeta);

        // The Jackson output is parsed again into a json-simple JSONObject for setRequestBody; the
        // cast fails if the meta does not serialize to a JSON object.
        JSONObject bodyJson = (JSONObject) parser.parse(jsonString);
        request.setRequestBody(bodyJson);

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCJobDetails.class);
    }

    /**
     * Delete a Job
     *
     * @return Job Details of the deleted job
     */
    public ZCJobDetails deleteJob(Long jobId) throws Exception {

        //Courtesy checks
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");

        // Without this check a null jobId would make constructUrl return the collection path, and
        // the DELETE would go there.
        PreValidation.checkNotNull(jobId, "JobId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructUrl(jobId);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.DELETE);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);

        APIResponse response = request.getResponse();
        JSONObject jsonObject = response.getActualResponseJSON();
        return mapper.readValue(jsonObject.get("data").toString(), ZCJobDetails.class);
    }

    private String constructUrl(Long jobId) {
        StringJoiner url = new StringJoiner("/")
                .add("project")
                .add(this.project.getProjectId().toString())
                .add("job_scheduling")
                .add("job");

        // The id segment is appended only when present, so null always yields the collection path.
        return jobId == null ? url.toString() :
                url.add(jobId.toString()).toString();
    }


}
