package com.google.android.gms.ads;

/** STAND-IN, not the real library: an ad request carries nothing, since no ad is fetched. */
public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
