/*
 * Wraps one GoogleApiClient built in setup with this object as both its callbacks. onStart and
 * beginUserInitiatedSignIn call connect, and the client answers through onConnected or
 * onConnectionFailed, which pass the outcome to the listener. mUserInitiated links the two paths.
 * Only a failure after a player-started connect opens the resolution screen, and that screen's
 * result comes back through onActivityResult under RC_RESOLVE.
 */
package com.ralvavan.spidersolitaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

/**
 * Signs the player in to Play Games services. onStart tries quietly; only a sign-in that the
 * player starts opens the service's sign-in screen, whose result comes back to onActivityResult.
 */
public class GameHelper implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Bit in the clients mask. setup adds Games.API only when it is set, so masks 1 and 3 add it
     * and 2 does not.
     */
    public static final int CLIENT_GAMES = 1;

    /**
     * onActivityResult ignores every other request code, so other screens of the activity must not
     * use this one.
     */
    private static final int RC_RESOLVE = 9001;

    public interface GameHelperListener {
        void onSignInSucceeded();

        void onSignInFailed();
    }

    private Activity mActivity;
    private final int mClients;
    private GameHelperListener mListener;
    private GoogleApiClient mApiClient;
    /** True while a sign-in that the player started may still open the sign-in screen. */
    private boolean mUserInitiated;

    public GameHelper(Activity activity, int clients) {
        mActivity = activity;
        mClients = clients;
    }

    /**
     * Must run before isSignedIn, onStart, onStop, beginUserInitiatedSignIn or onActivityResult,
     * which all dereference mApiClient.
     */
    public void setup(GameHelperListener listener) {
        mListener = listener;
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(mActivity, this, this);
        if ((mClients & CLIENT_GAMES) != 0) {
            builder.addApi(Games.API);
        }
        mApiClient = builder.build();
    }

    public GoogleApiClient getApiClient() {
        return mApiClient;
    }

    public boolean isSignedIn() {
        return mApiClient.isConnected();
    }

    /**
     * Stores the current activity so a later resolution starts on it. Clears the flag so this
     * automatic connect never opens the sign-in screen.
     */
    public void onStart(Activity activity) {
        mActivity = activity;
        mUserInitiated = false;
        mApiClient.connect();
    }

    public void onStop() {
        mApiClient.disconnect();
    }

    public void beginUserInitiatedSignIn() {
        mUserInitiated = true;
        mApiClient.connect();
    }

    /**
     * The retry after RESULT_OK runs with mUserInitiated already false, so a second failure
     * reports onSignInFailed instead of reopening the screen.
     */
    public void onActivityResult(int request, int response, Intent data) {
        if (request != RC_RESOLVE) {
            return;
        }
        if (response == Activity.RESULT_OK) {
            mApiClient.connect();
        } else {
            mListener.onSignInFailed();
        }
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        mListener.onSignInSucceeded();
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // The flag is read before it is cleared, so each player-started connect gets at most one
        // resolution.
        boolean resolve = mUserInitiated && result.hasResolution();
        mUserInitiated = false;
        if (resolve) {
            result.startResolutionForResult(mActivity, RC_RESOLVE);
        } else {
            mListener.onSignInFailed();
        }
    }
}
