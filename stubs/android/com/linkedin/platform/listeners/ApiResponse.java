/*
 * Stand-in for the LinkedIn SDK's ApiResponse: the JSON body of an answered request.
 */
package com.linkedin.platform.listeners;

import org.json.JSONObject;

public class ApiResponse {

    private final JSONObject mResponseData;

    public ApiResponse(JSONObject responseData) {
        mResponseData = responseData;
    }

    public JSONObject getResponseDataAsJson() {
        return mResponseData;
    }
}
