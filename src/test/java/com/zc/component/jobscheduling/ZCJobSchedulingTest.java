/*
 * Runs the job-scheduling client against a local JobSchedulingStubServer, started once for the
 * class on a free port with its pools read from stubs/jobpools.json. The tests share that server,
 * so crons and jobs made by one test stay visible to the others and all ids come from one counter.
 * Lookups therefore use the ids each test created, or names no other test reuses. Each test builds
 * a request, sends it, then reads it back through a second call, so the checks cover both how the
 * client writes each field and how it parses the server's answer.
 */
package com.zc.component.jobscheduling;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.zc.api.APIConstants;
import com.zc.common.ZCProject;
import com.zc.common.ZCProjectConfig;
import com.zc.component.jobscheduling.beans.cron.ZCCronBuilder;
import com.zc.component.jobscheduling.beans.cron.ZCCronDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobBuilder;
import com.zc.component.jobscheduling.beans.job.ZCJobDetails;
import com.zc.component.jobscheduling.beans.job.ZCJobMetaDetail;
import com.zc.component.jobscheduling.beans.jobpool.ZCJobpoolDetails;
import com.zc.component.jobscheduling.enums.CRON_TYPE;
import com.zc.component.jobscheduling.enums.SOURCE_TYPE;
import com.zc.component.jobscheduling.enums.TARGET_TYPE;
import com.zc.exception.ZCServerException;
import com.zc.stubs.JobSchedulingStubServer;

import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The job-scheduling calls, sent to the stand-in server of stubs/ started on a free port.
 */
class ZCJobSchedulingTest {

    /**
     * Shared by every test; the server keeps crons and jobs in memory for its whole life, so
     * records made in one test are still there in the next.
     */
    private static HttpServer server;
    private static ZCJobScheduling jobScheduling;

    @BeforeAll
    static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, read back below; the pools file is found
        // relative to the working directory and must hold the pools 1001 and 1002 that the tests
        // expect.
        server = JobSchedulingStubServer.start(0, "stubs/jobpools.json");
        // Project id 7 goes into each request path, and the server copies it into the
        // project_details of every cron it creates.
        ZCProject project = ZCProject.initProject(
                ZCProjectConfig.getInstance(7L, "http://127.0.0.1:" + server.getAddress().getPort()));
        jobScheduling = ZCJobScheduling.getInstance(project);
    }

    @AfterAll
    static void stopServer() {
        // Stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    /**
     * The server resolves the pool from jobpool_name when no jobpool_id is given, and answers
     * Jobpool not found for a name it lacks.
     */
    private static ZCJobMetaDetail functionJob(String pool) {
        return ZCJobBuilder.functionJobBuilder().setJobName("job").setJobpoolName(pool).setTargetName("fn").build();
    }

    @Test
    void jobpoolLookups() throws Exception {
        List<ZCJobpoolDetails> pools = jobScheduling.getJobpool();
        assertEquals(2, pools.size());
        // The no-argument getInstance is expected to reach this same server, which relies on the
        // project set up in startServer.
        assertEquals(2, ZCJobScheduling.getInstance().getJobpool().size());
        assertEquals("functions_pool", jobScheduling.getJobpool(1001L).getName());
        ZCJobpoolDetails byName = jobScheduling.getJobpool("webhooks_pool");
        assertEquals(1002L, byName.getId());
        assertEquals(256L, byName.getCapacity().getMemory());
        // For an unknown key the server still answers success with an empty array, so this message
        // is raised on the client when the answer holds no pool.
        ZCServerException missing = assertThrows(ZCServerException.class, () -> jobScheduling.getJobpool(9L));
        assertEquals("Jobpool not found", missing.getMessage());
    }

    @Test
    void cronsFromEveryBuilderAreCreatedAndReadBack() throws Exception {
        ZCCron cron = jobScheduling.cron;
        // The server stores each cron body as sent, so each read-back below checks that a
        // builder's fields survive writing and parsing.
        ZCCronDetails oneTime = cron.createCron(ZCCronBuilder.zcOneTimeCronBuilder().setCronName("once")
                .cronConfig(1900000000000L, "UTC").setJobMeta(functionJob("functions_pool")).build());
        // setTime takes hour, minute and second: 0, 30, 0 is read back as hour 0 and minute 30.
        ZCCronDetails every = cron.createCron(ZCCronBuilder.zcEveryCronBuilder().setCronName("every")
                .setTime(0, 30, 0).setJobMeta(functionJob("functions_pool")).build());
        ZCCronDetails monthly = cron.createCron(ZCCronBuilder.zcMonthlyCronBuilder().setCronName("monthly")
                .setTime(1, 2, 3).setDays(1, 15).setJobMeta(functionJob("functions_pool")).build());
        ZCCronDetails yearly = cron.createCron(ZCCronBuilder.zcYearlyCronBuilder().setCronName("yearly")
                .setMonths(12).setDayOfTheWeek(2).setWeeksOfMonth(1).setJobMeta(functionJob("functions_pool")).build());
        ZCCronDetails expression = cron.createCron(ZCCronBuilder.zcExpressionCronBuilder().setCronName("expr")
                .setCronExpression("0 0 * * *").setTimeZone("UTC").setJobMeta(functionJob("functions_pool")).build());

        // The server matches the path key against id or cron_name, so an id here and a name on the
        // next line both reach a record.
        assertEquals(1900000000000L, cron.getCron(oneTime.getCronId()).getCronConfig().getTimeOfExecution());
        // A name lookup takes the first match in creation order, so cron names stay distinct
        // across tests.
        ZCCronDetails everyRead = cron.getCron("every");
        assertEquals(CRON_TYPE.PERIODIC, everyRead.getCronType());
        assertEquals("every", everyRead.getCronConfig().getRepetitionType());
        assertEquals(0, everyRead.getCronConfig().getHour());
        assertEquals(30, everyRead.getCronConfig().getMinute());
        assertArrayEquals(new Integer[]{1, 15}, cron.getCron(monthly.getCronId()).getCronConfig().getDaysArr());
        ZCCronDetails yearlyRead = cron.getCron(yearly.getCronId());
        assertEquals("yearly", yearlyRead.getCronConfig().getRepetitionType());
        assertArrayEquals(new Integer[]{12}, yearlyRead.getCronConfig().getMonths());
        ZCCronDetails expressionRead = cron.getCron(expression.getCronId());
        assertEquals(CRON_TYPE.CORN_EXPRESSION, expressionRead.getCronType());
        assertEquals("0 0 * * *", expressionRead.getCronExpression());
        // Neither functionJob nor the server sets a source type, so CRON is filled in on the
        // client side.
        assertEquals(SOURCE_TYPE.CRON, expressionRead.getJobMeta().getSourceType());
        assertEquals(7L, expressionRead.getProjectDetail().getId());
        // At least five, not exactly: other tests share the server and may have added or removed
        // crons in any order.
        assertTrue(cron.getCron().size() >= 5);
    }

    @Test
    void cronIsUpdatedPausedResumedRunAndDeleted() throws Exception {
        ZCCron cron = jobScheduling.cron;
        ZCCronDetails created = cron.createCron(ZCCronBuilder.zcDailyCronBuilder().setCronName("daily")
                .setTime(6, 0, 0).setTimezone("UTC").setJobMeta(functionJob("functions_pool")).build());
        assertNotNull(created.getCreatedTime());
        // The server sets cron_status to true when the request leaves it out.
        assertEquals(Boolean.TRUE, created.getStatus());

        // The server merges the PUT body over the stored cron, so only the fields sent change.
        ZCCronDetails update = cron.getCron(created.getCronId()).setDescription("every morning");
        assertEquals("every morning", cron.updateCron("daily", update).getDescription());
        assertEquals(Boolean.FALSE, cron.pauseCron(created.getCronId()).getStatus());
        assertEquals(Boolean.TRUE, cron.resumeCron("daily").getStatus());

        // Running copies the cron's stored job_meta into a new job; its pool is found by the name
        // functions_pool and recorded with id 1001.
        ZCJobDetails job = cron.runCron(created.getCronId());
        assertEquals(SOURCE_TYPE.CRON, job.getJobMeta().getSourceType());
        assertEquals(1001L, job.getJobMeta().getJobpoolId());
        assertEquals(job.getJobId(), jobScheduling.job.getJob(job.getJobId()).getJobId());

        assertEquals("daily", cron.deleteCron(created.getCronId()).getCronName());
        // The server's 404 text reaches the exception unchanged here.
        ZCServerException gone = assertThrows(ZCServerException.class, () -> cron.getCron(created.getCronId()));
        assertEquals("Cron not found", gone.getMessage());
        // No cron is named daily after the delete, so this call gets a 404; its message carries
        // JOB_SCHEDULING besides the server text, unlike getCron above.
        ZCServerException unknown = assertThrows(ZCServerException.class, () -> cron.pauseCron("daily"));
        assertTrue(unknown.getMessage().contains("JOB_SCHEDULING") && unknown.getMessage().contains("Cron not found"));
    }

    @Test
    void jobIsSubmittedReadAndDeleted() throws Exception {
        // The server only records jobs, so this URL is never called; the pool is given by id this
        // time.
        ZCJobDetails job = jobScheduling.job.submitJob(ZCJobBuilder.webhookJobBuilder().setJobName("hook")
                .setJobpoolId(1002L).setUrl("http://127.0.0.1:9/hook").setRequestMethod("POST").build());
        ZCJobDetails read = jobScheduling.job.getJob(job.getJobId());
        assertEquals(SOURCE_TYPE.API, read.getJobMeta().getSourceType());
        assertEquals(TARGET_TYPE.WEBHOOK, read.getJobMeta().getTargetType());
        // The server embeds the whole pool record as jobpool_details, which supplies the name.
        assertEquals("webhooks_pool", read.getJobMeta().getJobpoolDetail().getName());
        assertNotNull(read.getCreatedTime());

        assertEquals(job.getJobId(), jobScheduling.job.deleteJob(job.getJobId()).getJobId());
        // Once removed, the id matches no job and the server answers 404.
        assertThrows(ZCServerException.class, () -> jobScheduling.job.getJob(job.getJobId()));
    }

    @Test
    void errorPaths() {
        // An unknown pool name makes the server answer 400 before anything is recorded.
        ZCServerException noPool = assertThrows(ZCServerException.class,
                () -> jobScheduling.job.submitJob(functionJob("no_such_pool")));
        assertTrue(noPool.getMessage().contains("Jobpool not found"));
        assertThrows(ZCServerException.class, () -> jobScheduling.cron.getCron("no_such_cron"));
        // A null id fails on the client with IllegalArgumentException, not with a server error.
        assertThrows(IllegalArgumentException.class, () -> jobScheduling.job.deleteJob(null));
        // The cast picks the overload taking a project.
        assertThrows(IllegalArgumentException.class, () -> ZCJobScheduling.getInstance((ZCProject) null));
    }

    @Test
    void jobSourceIdComesFromTheResourceId() {
        // RESOURCE_ID is a static field shared across the JVM, so it is put back in finally even
        // when an assertion fails.
        String saved = APIConstants.RESOURCE_ID;
        try {
            APIConstants.RESOURCE_ID = "42";
            // The builder parses RESOURCE_ID into the source id: "42" becomes 42L.
            assertEquals(42L, ZCJobBuilder.circuitJobBuilder().build().getSourceId());
            APIConstants.RESOURCE_ID = "not a number";
            // Text that is not a number leaves the source id null instead of throwing.
            assertNull(ZCJobBuilder.circuitJobBuilder().build().getSourceId());
        } finally {
            APIConstants.RESOURCE_ID = saved;
        }
    }
}
