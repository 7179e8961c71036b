package com.zc.component.jobscheduling;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.zc.api.APIConstants;
import com.zc.api.APIRequest;
import com.zc.api.APIResponse;
import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.beans.jobpool.ZCJobpoolDetails;
import com.zc.exception.ZCServerException;
import com.zc.validators.PreValidation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.StringJoiner;

import org.json.simple.JSONArray;

/**
 * Jobpool operations
 * <p>
 * Get instance of {@code ZCJobScheduling} using {@link ZCJobScheduling#getInstance()} and perform operations
 * related to jobpool.
 */
public class ZCJobSchedulingService {
    /**
     * Private, so subclasses reach the project only through the inherited methods.
     */
    private ZCProjectConfig project;
    private final ObjectMapper mapper = new ObjectMapper();

    protected ZCJobSchedulingService(ZCProjectConfig project) {
        this.project = project;
    }

    /**
     * Get ZCJobpoolDetails object for an existing job pool
     *
     * @param jobpoolId Id of job pool
     * @return ZCJobpoolDetails object
     * @throws Exception
     */
    public ZCJobpoolDetails getJobpool(Long jobpoolId) throws Exception {
        try {
            // jobpoolId must be non-null, since toString runs first. An empty array from the
            // server becomes "Jobpool not found".
            return _getJobpool(jobpoolId.toString()).get(0);
        } catch (IndexOutOfBoundsException ex) {
            throw new ZCServerException("Jobpool not found", ex);
        }
    }

    /**
     * Get ZCJobpoolDetails object for an existing job pool
     *
     * @param jobpoolName Name of job pool
     * @return ZCJobpoolDetails object
     * @throws Exception
     */
    public ZCJobpoolDetails getJobpool(String jobpoolName) throws Exception {
        try {
            // A null name lists all pools and returns the first, or throws "Jobpool not found"
            // when the project has none.
            return _getJobpool(jobpoolName).get(0);
        } catch (IndexOutOfBoundsException ex) {
            throw new ZCServerException("Jobpool not found", ex);
        }
    }

    /**
     * Get ZCJobpoolDetails objects for all job pools of the current project
     *
     * @return ZCJobpoolDetails objects
     * @throws Exception
     */
    public ArrayList<ZCJobpoolDetails> getJobpool() throws Exception {
        return _getJobpool(null);
    }

    /**
     * Get ZCJobpoolDetails object(s)
     *
     * @return ZCJobpoolDetails objects
     * @throws Exception
     */
    private ArrayList<ZCJobpoolDetails> _getJobpool(String jobpoolId) throws Exception {

        // Must come before constructJobpoolUrl, which calls toString on the project id.
        PreValidation.checkNotNull(project.getProjectId(), "ProjectId cannot be NULL");

        APIRequest request = new APIRequest();
        request.setRequestProject(this.project);

        String url = constructJobpoolUrl(jobpoolId);
        request.setApiName(url);
        request.setRequestMethod(APIConstants.RequestMethod.GET);
        request.setComponentName(APIConstants.COMPONENTS.JOB_SCHEDULING);

        APIResponse response = request.getResponse();
        JSONArray jsonArray = response.getResponseJSON();

        // The response is a JSON array even for a single pool. Each element is serialized back and
        // bound by Jackson.
        Iterator jsonIterator = jsonArray.iterator();
        ArrayList<ZCJobpoolDetails> jobpoolDetails = new ArrayList<>();

        while (jsonIterator.hasNext()) {
            ZCJobpoolDetails jobpool = mapper.readValue(jsonIterator.next().toString(), ZCJobpoolDetails.class);
            jobpoolDetails.add(jobpool);
        }

        return jobpoolDetails;
    }

    /**
     * Example: project 12 and pool "7" give "project/12/job_scheduling/jobpool/7". Null leaves out
     * the last segment.
     */
    private String constructJobpoolUrl(String jobpoolId) {
        StringJoiner url = new StringJoiner("/")
                .add("project")
                .add(project.getProjectId().toString())
                .add("job_scheduling")
                .add("jobpool");

        if (jobpoolId != null) {
            url.add(jobpoolId);
        }

        return url.toString();
    }

}
