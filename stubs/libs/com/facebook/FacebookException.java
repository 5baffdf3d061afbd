package com.facebook;

/** STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt). */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
