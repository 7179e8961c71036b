package com.zc.component.jobscheduling;

import com.zc.common.ZCProject;
import com.zc.common.ZCProjectConfig;
import com.zc.exception.ZCClientException;
import com.zc.validators.PreValidation;

/**
 * Inherits the jobpool operations. The cron and job objects reuse the same project config, so all
 * three target one project.
 */
public class ZCJobScheduling extends ZCJobSchedulingService {

    public final ZCCron cron;
    public final ZCJob job;

    private ZCJobScheduling(ZCProjectConfig project) {
        super(project);
        this.cron = ZCCron.getInstance(project);
        this.job = ZCJob.getInstance(project);
    }

    /**
     * Get instance of {@linkplain ZCJobScheduling} for default project
     *
     * @return {@linkplain ZCJobScheduling} instance
     * @throws Exception
     */
    public static ZCJobScheduling getInstance() throws Exception {
        ZCProjectConfig defaultProjectConfig = ZCProject.getDefaultProjectConfig();
        if (defaultProjectConfig == null) {
            throw new ZCClientException("No Default project");
        }

        return new ZCJobScheduling(defaultProjectConfig);
    }

    /**
     * Get instance of {@linkplain ZCJobScheduling} for a project
     *
     * @param project {@linkplain ZCProject} object
     * @return {@linkplain ZCJobScheduling} instance
     */
    public static ZCJobScheduling getInstance(ZCProject project) {
        PreValidation.checkNotNull(project, "Project object cannot be null");
        // Only the config is kept; the ZCProject object itself is not retained.
        return new ZCJobScheduling(project.getConfig());
    }
}
