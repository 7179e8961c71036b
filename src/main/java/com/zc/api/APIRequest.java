package com.zc.api;

import com.zc.common.ZCProjectConfig;
import com.zc.exception.ZCServerException;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * One request to the server of a project: the config's base URL + "/" + the api name, sent with
 * the request method and, when one is set, the JSON body.
 */
public class APIRequest {

    /**
     * One client is shared by every request instead of building a new client per call.
     */
    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private ZCProjectConfig project;
    private String apiName;
    private APIConstants.RequestMethod requestMethod;
    private APIConstants.COMPONENTS componentName;
    private JSONObject requestBody;

    /**
     * Set the project that the request is sent for
     *
     * @param project {@linkplain ZCProjectConfig} of the project
     */
    public void setRequestProject(ZCProjectConfig project) {
        this.project = project;
    }

    /**
     * Set the path of the request, for example project/12/job_scheduling/cron
     *
     * @param apiName path of the request
     */
    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * Set the HTTP method of the request
     *
     * @param requestMethod HTTP method
     */
    public void setRequestMethod(APIConstants.RequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    /**
     * Set the component that sends the request
     *
     * @param componentName component
     */
    public void setComponentName(APIConstants.COMPONENTS componentName) {
        this.componentName = componentName;
    }

    /**
     * Set the JSON body of the request
     *
     * @param requestBody body
     */
    public void setRequestBody(JSONObject requestBody) {
        this.requestBody = requestBody;
    }

    /**
     * Send the request
     *
     * @return the server's answer
     * @throws Exception ZCServerException when the server answers with an error
     */
    public APIResponse getResponse() throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(project.getBaseUrl() + "/" + apiName))
                .header("Content-Type", "application/json")
                .method(requestMethod.name(), requestBody == null ? HttpRequest.BodyPublishers.noBody()
                        : HttpRequest.BodyPublishers.ofString(requestBody.toJSONString()))
                .build();
        // Blocks until the whole answer body has been read as a string.
        HttpResponse<String> response = CLIENT.send(request, HttpResponse.BodyHandlers.ofString());
        // Every answer, error ones included, must be a JSON object. Any other body throws from the
        // parser or from the cast.
        JSONObject json = (JSONObject) new JSONParser().parse(response.body());
        // Any status outside 200–299 is an error, for example 404 / 100 = 4.
        if (response.statusCode() / 100 != 2) {
            // An error answer is read as data.message. The message is prefixed with the component,
            // for example "JOB_SCHEDULING: ...".
            JSONObject data = (JSONObject) json.get("data");
            throw new ZCServerException(componentName + ": " + data.get("message"), null);
        }
        return new APIResponse(json);
    }
}
