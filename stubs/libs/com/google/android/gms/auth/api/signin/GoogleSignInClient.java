package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/** STAND-IN, not the real SDK (Google sign-in is a sign-in service that is not rebuilt): hands out the intent that starts Google's sign-in screen. */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
