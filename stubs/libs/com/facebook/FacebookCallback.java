package com.facebook;

/** STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt). */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
