package com.facebook;

import org.json.JSONObject;

/** STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt): the answer to a Graph request. */
public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: " + jsonObject + "}";
    }
}
