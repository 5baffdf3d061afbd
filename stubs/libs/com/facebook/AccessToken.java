package com.facebook;

import org.json.JSONObject;

/**
 * STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt): the signed-in account, as the sign-in screen answered it (id, first_name,
 * last_name, email).
 */
public class AccessToken {
    private static AccessToken current;
    final JSONObject profile;

    AccessToken(JSONObject profile) {
        this.profile = profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }
}
