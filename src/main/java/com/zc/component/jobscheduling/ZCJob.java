package com.zc.component.jobscheduling;

import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.beans.job.ZCJobDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobMetaDetail;
import com.zc.exception.ZCServerException;
import com.zc.validators.PreValidation;

/**
 * Job operations
 * <p>
 * Get instance of {@code ZCJob} using {@link #getInstance(ZCProjectConfig)} and perform operations
 * related to jobs.
 */
public class ZCJob {
    /**
     * The service is created anew on every call and does the HTTP work. This class adds the
     * argument checks.
     */
    ZCProjectConfig project;

    private ZCJob(ZCProjectConfig project) {
        this.project = project;
    }

    /**
     * Get instance of ZCJob
     *
     * @param project {@linkplain ZCProjectConfig} object
     * @return ZCJob instance
     */
    public static ZCJob getInstance(ZCProjectConfig project) {
        return new ZCJob(project);
    }

    /**
     * Get ZCJobDetails object for an existing job
     *
     * @param jobId Id of job that is to be fetched
     * @return ZCJobDetails objects
     * @throws Exception
     */
    public ZCJobDetails getJob(Long jobId) throws Exception {

        PreValidation.checkNotNull(jobId, "JobId cannot be NULL");

        // Turns an IndexOutOfBoundsException from the service into "Job not found". Other failures
        // propagate unchanged.
        try {
            return ZCJobService.getInstance(project).getJob(jobId);
        } catch (IndexOutOfBoundsException ex) {
            throw new ZCServerException("Job not found", ex);
        }
    }

    /**
     * Submit a job in the Zoho Catalyst Platform
     *
     * @param jobMeta details of Job
     * @return Job details
     * @throws Exception
     */
    public ZCJobDetails submitJob(ZCJobMetaDetail jobMeta) throws Exception {

        //Courtesy checks
        PreValidation.checkNotNull(project.getProjectId(), "ProjectId cannot be NULL");
        // Null is rejected here because ZCJobService.submitJob writes to jobMeta without a null
        // check. The service also sets its source type to API, modifying the caller's object.
        PreValidation.checkNotNull(jobMeta, "Job Meta cannot be NULL");

        return ZCJobService.getInstance(project).submitJob(jobMeta);

    }

    /**
     * Delete a Job
     *
     * @return Job Details of the deleted job
     */
    public ZCJobDetails deleteJob(Long jobId) throws Exception {

        //Courtesy checks
        PreValidation.checkNotNull(this.project.getProjectId(), "ProjectId cannot be NULL");
        PreValidation.checkNotNull(jobId, "JobId cannot be NULL");

        return ZCJobService.getInstance(project).deleteJob(jobId);
    }
}
