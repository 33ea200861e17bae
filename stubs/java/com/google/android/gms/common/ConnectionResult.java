package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;

/**
 * Stands in for Play services' connection result. The one failure here is SIGN_IN_REQUIRED, whose
 * resolution is the sign-in screen, started for a result.
 */
public class ConnectionResult {
    public static final int SIGN_IN_REQUIRED = 4;
    public static final String ACTION_SIGN_IN = "com.google.android.gms.SIGN_IN";

    private final int errorCode;

    public ConnectionResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Real results resolve by pending intent, not error code.
     */
    public boolean hasResolution() {
        return errorCode == SIGN_IN_REQUIRED;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(ACTION_SIGN_IN), requestCode);
    }
}
