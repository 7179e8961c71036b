package com.zc.common;

/**
 * The project that requests are made for: its id, and the base URL of the server that its requests
 * go to. Instances are created only through getInstance.
 */
public class ZCProjectConfig {

    private final Long projectId;

    private final String baseUrl;

    /**
     * Both values are stored unchecked. A null or malformed base URL fails only when a request
     * builds its URI.
     */
    private ZCProjectConfig(Long projectId, String baseUrl) {
        this.projectId = projectId;
        this.baseUrl = baseUrl;
    }

    /**
     * Get instance of ZCProjectConfig
     *
     * @param projectId Id of the project
     * @param baseUrl   base URL of the server, for example http://127.0.0.1:8090
     * @return ZCProjectConfig instance
     */
    public static ZCProjectConfig getInstance(Long projectId, String baseUrl) {
        // Each call makes a new config, and equal arguments do not share an instance.
        return new ZCProjectConfig(projectId, baseUrl);
    }

    /**
     * Get the project id
     *
     * @return project id
     */
    public Long getProjectId() {
        return projectId;
    }

    /**
     * Get the base URL that the project's requests are sent to
     *
     * @return base URL
     */
    public String getBaseUrl() {
        // Requests append "/" and their path, so the base URL should not end with "/".
        return baseUrl;
    }
}
