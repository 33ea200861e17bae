/*
 * Robolectric tests of MainActivity and the static Game entry points it sets up: the whole
 * lifecycle, opening a URL, the network check, engine scores and exit. Each test first clears the
 * static AdsManager banner and GameServices helper, so create has to set both again.
 */
package com.ralvavan.spidersolitaire;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startApp() {
        AdsManager.m_Admob = null;
        GameServices.mHelper = null;
        controller = Robolectric.buildActivity(MainActivity.class).create();
        activity = controller.get();
    }

    @Test
    public void startRunsTheWholeLifecycle() {
        ViewGroup adLayout = activity.findViewById(R.id.ADLayout);
        assertSame(AdsManager.m_Admob, adLayout.getChildAt(0));
        assertNotNull(GameServices.mHelper);
        // Runs every lifecycle step that MainActivity forwards; any forwarded call that throws
        // fails the test here.
        controller.start().resume().pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }

    @Test
    public void openURLStartsAView() {
        // The URL is sent as the data of an ACTION_VIEW intent, started from the activity.
        Game.openURL("https://example.com/games");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/games", intent.getDataString());
    }

    @Test
    public void checkConnectToNetworkWantsMobileOrWifi() {
        // Types 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI. Robolectric's default
        // network is connected, so the first check is true. Removing mobile makes it false, and
        // then a Wi-Fi that is only connecting is enough to make it true.
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        assertTrue(Game.checkConnectToNetwork());
        network.setNetworkInfo(0, null);
        assertFalse(Game.checkConnectToNetwork());
        network.setNetworkInfo(1, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING, 1, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(Game.checkConnectToNetwork());
    }

    @Test
    public void engineGivesScoresAndExits() {
        System.setProperty("game.score.5", "1200");
        assertEquals(1200, Game.getScore(5));
        // An index with no property gives 0.
        assertEquals(0, Game.getScore(6));
        Game.exitGame();
        assertTrue(activity.isFinishing());
    }
}
