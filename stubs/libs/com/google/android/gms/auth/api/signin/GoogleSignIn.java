package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

/**
 * STAND-IN, not the real SDK (Google sign-in is a sign-in service that is not rebuilt). The sign-in screen answers with the account's "email", "givenName" and
 * "familyName" extras; an answer without an email is a cancelled sign-in (status 12501).
 */
public class GoogleSignIn {
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra("email") == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra("givenName"),
                data.getStringExtra("familyName"), data.getStringExtra("email")));
    }
}
