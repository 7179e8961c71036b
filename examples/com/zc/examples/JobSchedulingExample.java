/*
 * Runs each job-scheduling call once and prints the answers. It registers the project, lists job
 * pools, creates a daily cron for a function job, lists crons, pauses and resumes it, runs it
 * once, submits a webhook job, then deletes that job and the cron. Later steps reuse ids returned
 * by earlier ones, so the order matters. A failing call throws out of main before the final
 * deletes.
 */
package com.zc.examples;

import com.zc.common.ZCProject;
import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.ZCJobScheduling;
import com.zc.component.jobscheduling.beans.cron.ZCCronBuilder;
import com.zc.component.jobscheduling.beans.cron.ZCCronDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobBuilder;
import com.zc.component.jobscheduling.beans.job.ZCJobDetails;
import com.zc.component.jobscheduling.beans.jobpool.ZCJobpoolDetails;

/**
 * Runs the job-scheduling calls against a server at http://127.0.0.1:8090, such as the stand-in in
 * stubs/, and prints what the server answers.
 */
public class JobSchedulingExample {

    /**
     * @param args not used
     * @throws Exception when a call fails
     */
    public static void main(String[] args) throws Exception {
        // initProject must run before any component is fetched; as the first project made, it
        // becomes the default project.
        ZCProject.initProject(ZCProjectConfig.getInstance(12L, "http://127.0.0.1:8090"));
        ZCJobScheduling jobScheduling = ZCJobScheduling.getInstance();

        for (ZCJobpoolDetails pool : jobScheduling.getJobpool()) {
            System.out.println("Job pool " + pool.getId() + ": " + pool.getName() + ", " + pool.getType());
        }

        // Daily at 6:30:00 in the Asia/Kolkata zone; the job meta names its pool by name and its
        // function by target name.
        ZCCronDetails cron = jobScheduling.cron.createCron(ZCCronBuilder.zcDailyCronBuilder()
                .setCronName("daily_report")
                .setTime(6, 30, 0)
                .setTimezone("Asia/Kolkata")
                .setJobMeta(ZCJobBuilder.functionJobBuilder()
                        .setJobName("report_job")
                        .setJobpoolName("functions_pool")
                        .setTargetName("report")
                        .build())
                .build());
        System.out.println("Created cron " + cron.getCronId() + " at " + cron.getCreatedTime()
                + ", active: " + cron.getStatus());

        for (ZCCronDetails each : jobScheduling.cron.getCron()) {
            System.out.println("Cron " + each.getCronId() + ": " + each.getCronName() + ", "
                    + each.getCronConfig().getRepetitionType() + " at " + each.getCronConfig().getHour() + ":"
                    + each.getCronConfig().getMinute());
        }

        System.out.println("Paused, active: " + jobScheduling.cron.pauseCron(cron.getCronId()).getStatus());
        // Resumes the same cron by the name given at creation, not by the id used to pause it.
        System.out.println("Resumed, active: " + jobScheduling.cron.resumeCron("daily_report").getStatus());

        // The job id that running the cron returns is used to read that job back.
        ZCJobDetails cronJob = jobScheduling.cron.runCron(cron.getCronId());
        ZCJobDetails readBack = jobScheduling.job.getJob(cronJob.getJobId());
        System.out.println("Cron ran job " + readBack.getJobId() + " (" + readBack.getJobStatus() + ") in pool "
                + readBack.getJobMeta().getJobpoolName() + ", source " + readBack.getJobMeta().getSourceType());

        // This job names its pool by id (1002), and the pool name is read from the answer.
        ZCJobDetails webhookJob = jobScheduling.job.submitJob(ZCJobBuilder.webhookJobBuilder()
                .setJobName("notify")
                .setJobpoolId(1002L)
                .setUrl("http://127.0.0.1:9000/hook")
                .setRequestMethod("POST")
                .build());
        System.out.println("Submitted webhook job " + webhookJob.getJobId() + " in pool "
                + webhookJob.getJobMeta().getJobpoolName());

        // The webhook job is deleted before the cron that was created first.
        System.out.println("Deleted job " + jobScheduling.job.deleteJob(webhookJob.getJobId()).getJobId());
        System.out.println("Deleted cron " + jobScheduling.cron.deleteCron(cron.getCronId()).getCronName());
    }
}
