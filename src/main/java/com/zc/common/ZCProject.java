package com.zc.common;

/**
 * A project made from a {@linkplain ZCProjectConfig}. The first project made becomes the default
 * project, which the no-argument getInstance factories of the components use.
 */
public class ZCProject {

    /**
     * Set by the first initProject and never replaced after that.
     */
    private static ZCProject defaultProject;

    private final ZCProjectConfig config;

    private ZCProject(ZCProjectConfig config) {
        this.config = config;
    }

    /**
     * Make a project from a config. The first project made becomes the default project.
     *
     * @param config {@linkplain ZCProjectConfig} of the project
     * @return ZCProject instance
     */
    public static synchronized ZCProject initProject(ZCProjectConfig config) {
        ZCProject project = new ZCProject(config);
        // Later projects leave the default as it is. They are reached only through the instance
        // this method returns.
        if (defaultProject == null) {
            defaultProject = project;
        }
        return project;
    }

    /**
     * Get the config of the default project
     *
     * @return config of the default project, or null while no project has been made
     */
    public static synchronized ZCProjectConfig getDefaultProjectConfig() {
        // Null until initProject has run once.
        return defaultProject == null ? null : defaultProject.getConfig();
    }

    /**
     * Get the config of this project
     *
     * @return {@linkplain ZCProjectConfig} of this project
     */
    public ZCProjectConfig getConfig() {
        return config;
    }
}
