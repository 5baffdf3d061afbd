package com.google.android.gms.ads.rewarded;

/** STAND-IN, not the real library. */
public interface RewardItem {
}
