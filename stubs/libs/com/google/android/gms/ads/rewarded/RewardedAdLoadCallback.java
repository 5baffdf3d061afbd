package com.google.android.gms.ads.rewarded;

/** STAND-IN, not the real library. */
public abstract class RewardedAdLoadCallback {
    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
