package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the StartApp SDK's ad. An ad loads on the main thread with no network, and a
 * shown ad is used up.
 */
public class StartAppAd {
    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ready = true;
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Displays nothing here; it only marks the ad used.
     */
    public void showAd() {
        ready = false;
    }

    public void onResume() {
        if (!ready) {
            loadAd();
        }
    }

    public void onPause() {
    }
}
