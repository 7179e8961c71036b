package com.zc.api;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * The server's answer to a request: {"status": "success", "data": ...}.
 */
public class APIResponse {

    private final JSONObject responseJSON;

    /**
     * Package-private, so only APIRequest makes one, and only after a 2xx answer.
     */
    APIResponse(JSONObject responseJSON) {
        this.responseJSON = responseJSON;
    }

    /**
     * Get the whole JSON body of the answer
     *
     * @return JSON body
     */
    public JSONObject getActualResponseJSON() {
        return responseJSON;
    }

    /**
     * Get the data of the answer, for the reads that answer with an array
     *
     * @return data array
     */
    public JSONArray getResponseJSON() {
        // Casts data to an array. A read that answers with an object there throws
        // ClassCastException.
        return (JSONArray) responseJSON.get("data");
    }
}
