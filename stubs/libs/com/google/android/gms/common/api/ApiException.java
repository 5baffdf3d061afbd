package com.google.android.gms.common.api;

/** STAND-IN, not the real SDK (Google sign-in is a sign-in service that is not rebuilt). */
public class ApiException extends Exception {
    private final int statusCode;

    public ApiException(int statusCode) {
        super(String.valueOf(statusCode));
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
