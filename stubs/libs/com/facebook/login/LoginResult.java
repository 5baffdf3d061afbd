package com.facebook.login;

import com.facebook.AccessToken;

/** STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt): the token of a login that succeeded. */
public class LoginResult {
    public LoginResult(AccessToken accessToken) {
    }
}
