package com.google.android.gms.ads.initialization;

/** STAND-IN, not the real library. */
public interface InitializationStatus {
}
