package com.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.LoginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt). Reads the sign-in screen's answer: RESULT_OK with the account's "id",
 * "first_name", "last_name" and "email" extras is a login; RESULT_CANCELED is a cancel; an OK
 * answer without an id is an error.
 */
public class CallbackManager {
    public static final int LOGIN_REQUEST_CODE = 64206;
    private FacebookCallback<LoginResult> callback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void register(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LOGIN_REQUEST_CODE || callback == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
        } else if (data == null || data.getStringExtra("id") == null) {
            callback.onError(new FacebookException("No account in the sign-in answer"));
        } else {
            JSONObject profile = new JSONObject();
            try {
                for (String key : new String[]{"id", "first_name", "last_name", "email"}) {
                    if (data.getStringExtra(key) != null) {
                        profile.put(key, data.getStringExtra(key));
                    }
                }
            } catch (JSONException e) {
                callback.onError(new FacebookException(e.getMessage()));
                return true;
            }
            AccessToken token = new AccessToken(profile);
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult(token));
        }
        return true;
    }
}
