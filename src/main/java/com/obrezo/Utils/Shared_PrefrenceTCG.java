/*
 * Each getInstance() call builds a new wrapper, but every wrapper reads and writes the same
 * "tcg_user" file. A value set through one instance is therefore seen by the next. Every value is
 * stored as a String under a fixed key, and the setters write one key at a time.
 */
package com.obrezo.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user, kept in SharedPreferences. Getters never return null: "" when unset, and
 * "0" (not premium) for isprem. The file is apart from "tcg", so logging out keeps isFirstRun.
 */
public class Shared_PrefrenceTCG {
    private final SharedPreferences preferences;

    private Shared_PrefrenceTCG(Context context) {
        // Only the application context is used, so the wrapper holds no reference to the activity
        // or fragment that was passed in.
        preferences = context.getApplicationContext().getSharedPreferences("tcg_user", Context.MODE_PRIVATE);
    }

    public static Shared_PrefrenceTCG getInstance(Context context) {
        return new Shared_PrefrenceTCG(context);
    }

    private String get(String key, String fallback) {
        return preferences.getString(key, fallback);
    }

    private void set(String key, String value) {
        // apply() updates the in-memory copy at once, so a get that follows sees the value. The
        // disk write happens later in the background and reports no failure.
        preferences.edit().putString(key, value).apply();
    }

    public String getUserid() { return get("userid", ""); }
    public void setUserid(String value) { set("userid", value); }

    public String getUsername() { return get("username", ""); }
    public void setUsername(String value) { set("username", value); }

    public String getFirstName() { return get("firstName", ""); }
    public void setFirstName(String value) { set("firstName", value); }

    public String getLastName() { return get("lastName", ""); }
    public void setLastName(String value) { set("lastName", value); }

    public String getEmail() { return get("email", ""); }
    public void setEmail(String value) { set("email", value); }

    public String getPassword() { return get("password", ""); }
    public void setPassword(String value) { set("password", value); }

    /** The login kind: "normal" (email and password) or "gg" (Google). */
    public String getFbemail() { return get("fbemail", ""); }
    public void setFbemail(String value) { set("fbemail", value); }

    public void setFbid(String value) { set("fbid", value); }

    public String getIsprem() { return get("isprem", "0"); }
    public void setIsprem(String value) { set("isprem", value); }

    public void setPromocode(String value) { set("promocode", value); }

    /**
     * Removes every key in "tcg_user". Afterwards the getters return "", and getIsprem returns
     * "0".
     */
    public void clearPreference() {
        preferences.edit().clear().apply();
    }
}
