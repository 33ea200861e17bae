package com.google.android.gms.ads;

/**
 * Stands in for the AdMob SDK's ad listener: empty defaults for the ad's callbacks.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
