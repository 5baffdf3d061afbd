package com.facebook.login;

/** STAND-IN, not the real SDK (Facebook login is a sign-in service that is not rebuilt). */
public enum LoginBehavior {
    WEB_ONLY
}
