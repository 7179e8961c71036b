package com.zc.api;

/**
 * Constants of the library's requests.
 */
public class APIConstants {

    /**
     * Id of the resource that runs this code, read from the ZC_RESOURCE_ID environment variable;
     * null when it is not set. ZCJobBuilder sends it as a job's source id.
     */
    public static String RESOURCE_ID = System.getenv("ZC_RESOURCE_ID");

    /**
     * Holds only constants and is never instantiated.
     */
    private APIConstants() {
    }

    /**
     * HTTP methods of the requests
     */
    public enum RequestMethod {
        /**
         * APIRequest sends name() as the HTTP method, so each constant must stay a valid method
         * name.
         */
        GET, POST, PUT, PATCH, DELETE
    }

    /**
     * Components that send requests
     */
    public enum COMPONENTS {
        JOB_SCHEDULING
    }
}
