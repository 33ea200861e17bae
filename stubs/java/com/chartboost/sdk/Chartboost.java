package com.chartboost.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the Chartboost SDK. It keeps the app id and signature it was started with, and
 * which locations have an interstitial cached; a new start caches nothing yet.
 */
public class Chartboost {
    public static String appId;
    public static String appSignature;
    private static final Set<String> cached = new HashSet<String>();

    public static void startWithAppId(Activity activity, String id, String signature) {
        appId = id;
        appSignature = signature;
        cached.clear();
    }

    public static void setImpressionsUseActivities(boolean useActivities) {
    }

    public static void cacheInterstitial(String location) {
        // Cached at once here; the real SDK first fetches over the network.
        cached.add(location);
    }

    public static boolean hasInterstitial(String location) {
        return cached.contains(location);
    }

    public static void onCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }
}
