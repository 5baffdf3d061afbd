package com.google.android.gms.ads.initialization;

/** STAND-IN, not the real library. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
