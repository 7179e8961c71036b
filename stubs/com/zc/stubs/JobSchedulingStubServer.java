/*
 * Stand-in for the platform's job-scheduling server, which can't be had here. It serves the paths
 * that the library builds under project/{project id}/job_scheduling/, keeps crons and jobs in
 * memory, and reads its job pools from a JSON file. Jobs are recorded, not run: running function,
 * webhook, app sail and circuit targets is the platform's work and is not rebuilt.
 */
package com.zc.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * The stand-in job-scheduling server. Answers {"status": "success", "data": ...}; an error is a 4xx
 * code with {"status": "failure", "data": {"message": ...}}.
 */
public class JobSchedulingStubServer {

    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JSONArray jobpools;
    private final Map<Long, Map<Long, JSONObject>> crons = new HashMap<>();
    private final Map<Long, Map<Long, JSONObject>> jobs = new HashMap<>();
    private long nextId = 1;

    private JobSchedulingStubServer(JSONArray jobpools) {
        this.jobpools = jobpools;
    }

    /**
     * Start the server: java JobSchedulingStubServer [port, 8090 by default] [job pools file]
     *
     * @param args port and job pools file
     * @throws Exception when the server cannot start or the file cannot be read
     */
    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, args.length > 1 ? args[1] : null);
        System.out.println("Job-scheduling stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Start the server on 127.0.0.1
     *
     * @param port         port, or 0 for a free one
     * @param jobpoolsFile JSON file with an array of job pools, or null for none
     * @return the running server
     * @throws Exception when the server cannot start or the file cannot be read
     */
    public static HttpServer start(int port, String jobpoolsFile) throws Exception {
        JSONArray pools = new JSONArray();
        if (jobpoolsFile != null) {
            try (Reader reader = new FileReader(jobpoolsFile, StandardCharsets.UTF_8)) {
                pools = (JSONArray) new JSONParser().parse(reader);
            }
        }
        JobSchedulingStubServer stub = new JobSchedulingStubServer(pools);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", stub::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JSONObject answer = new JSONObject();
        try {
            answer.put("data", route(exchange));
            answer.put("status", "success");
        } catch (StubError error) {
            code = error.code;
            answer.put("data", message(error.getMessage()));
            answer.put("status", "failure");
        } catch (ParseException | RuntimeException ex) {
            code = 400;
            answer.put("data", message(ex.toString()));
            answer.put("status", "failure");
        }
        byte[] body = answer.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Path: /project/{project id}/job_scheduling/{jobpool|cron|job}[/{id or name}[/submit_job]]
     */
    private Object route(HttpExchange exchange) throws IOException, ParseException, StubError {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length < 5 || parts.length > 7 || !"project".equals(parts[1]) || !"job_scheduling".equals(parts[3])) {
            throw new StubError(404, "Unknown path");
        }
        long projectId = Long.parseLong(parts[2]);
        String key = parts.length > 5 ? parts[5] : null;
        String action = parts.length > 6 ? parts[6] : null;
        String route = exchange.getRequestMethod() + " " + parts[4] + (key == null ? "" : "/{key}")
                + (action == null ? "" : "/" + action);
        Map<Long, JSONObject> projectCrons = crons.computeIfAbsent(projectId, id -> new LinkedHashMap<>());
        Map<Long, JSONObject> projectJobs = jobs.computeIfAbsent(projectId, id -> new LinkedHashMap<>());

        switch (route) {
            case "GET jobpool":
                return jobpools;
            case "GET jobpool/{key}":
                return matching(jobpools, key, "name");
            case "GET cron": {
                JSONArray all = new JSONArray();
                all.addAll(projectCrons.values());
                return all;
            }
            case "GET cron/{key}":
                return matching(projectCrons.values(), key, "cron_name");
            case "POST cron": {
                JSONObject cron = body(exchange);
                if (cron.get("cron_name") == null) {
                    throw new StubError(400, "cron_name is required");
                }
                long id = nextId++;
                cron.put("id", id);
                cron.put("created_time", now());
                cron.putIfAbsent("cron_status", true);
                JSONObject project = new JSONObject();
                project.put("id", projectId);
                cron.put("project_details", project);
                projectCrons.put(id, cron);
                return cron;
            }
            case "PUT cron/{key}": {
                JSONObject cron = find(projectCrons, key, "cron_name", "Cron");
                cron.putAll(body(exchange));
                cron.put("modified_time", now());
                return cron;
            }
            case "PATCH cron/{key}": {
                JSONObject cron = find(projectCrons, key, "cron_name", "Cron");
                cron.put("cron_status", body(exchange).get("cron_status"));
                cron.put("modified_time", now());
                return cron;
            }
            case "DELETE cron/{key}":
                return projectCrons.remove((Long) find(projectCrons, key, "cron_name", "Cron").get("id"));
            case "POST cron/{key}/submit_job": {
                JSONObject jobMeta = new JSONObject();
                jobMeta.putAll((Map) find(projectCrons, key, "cron_name", "Cron").get("job_meta"));
                return submitJob(projectJobs, jobMeta);
            }
            case "POST job":
                return submitJob(projectJobs, body(exchange));
            case "GET job/{key}":
                return find(projectJobs, key, "job_id", "Job");
            case "DELETE job/{key}":
                return projectJobs.remove((Long) find(projectJobs, key, "job_id", "Job").get("job_id"));
            default:
                throw new StubError(404, "Unknown path");
        }
    }

    /**
     * Records a job in the pool that its meta names by jobpool_id or jobpool_name.
     */
    private JSONObject submitJob(Map<Long, JSONObject> projectJobs, JSONObject jobMeta) throws StubError {
        Object poolKey = jobMeta.get("jobpool_id") != null ? jobMeta.get("jobpool_id") : jobMeta.get("jobpool_name");
        JSONArray pools = matching(jobpools, String.valueOf(poolKey), "name");
        if (pools.isEmpty()) {
            throw new StubError(400, "Jobpool not found");
        }
        JSONObject pool = (JSONObject) pools.get(0);
        jobMeta.put("id", nextId++);
        jobMeta.put("jobpool_id", pool.get("id"));
        jobMeta.put("jobpool_name", pool.get("name"));
        jobMeta.put("jobpool_details", pool);
        JSONObject job = new JSONObject();
        long id = nextId++;
        job.put("job_id", id);
        job.put("job_status", "PENDING");
        job.put("created_time", now());
        job.put("job_meta_details", jobMeta);
        projectJobs.put(id, job);
        return job;
    }

    /**
     * The object that the key names, or a 404 that names what is missing.
     */
    private static JSONObject find(Map<Long, JSONObject> objects, String key, String nameField, String what) throws StubError {
        JSONArray found = matching(objects.values(), key, nameField);
        if (found.isEmpty()) {
            throw new StubError(404, what + " not found");
        }
        return (JSONObject) found.get(0);
    }

    /**
     * The objects whose id, job_id or named field equals the key as text.
     */
    private static JSONArray matching(Iterable<?> objects, String key, String nameField) {
        JSONArray found = new JSONArray();
        for (Object object : objects) {
            JSONObject json = (JSONObject) object;
            if (key.equals(String.valueOf(json.get("id"))) || key.equals(String.valueOf(json.get(nameField)))) {
                found.add(json);
            }
        }
        return found;
    }

    private static JSONObject body(HttpExchange exchange) throws IOException, ParseException {
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JSONObject() : (JSONObject) new JSONParser().parse(text);
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME_FORMAT);
    }

    private static JSONObject message(String text) {
        JSONObject data = new JSONObject();
        data.put("message", text);
        return data;
    }

    /**
     * An error answer with its HTTP code.
     */
    private static class StubError extends Exception {
        private final int code;

        StubError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
