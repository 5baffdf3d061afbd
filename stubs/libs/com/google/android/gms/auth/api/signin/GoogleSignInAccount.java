package com.google.android.gms.auth.api.signin;

/** STAND-IN, not the real SDK (Google sign-in is a sign-in service that is not rebuilt): the signed-in account. */
public class GoogleSignInAccount {
    private final String givenName;
    private final String familyName;
    private final String email;

    GoogleSignInAccount(String givenName, String familyName, String email) {
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }
}
