/*
 * Robolectric tests of AdsManager driven through MainActivity. They check the static ads it
 * builds, where the banner sits and how its visibility changes, how the interstitial wall
 * alternates, and how lifecycle calls reach the ad stubs. The stubs fill ads only in main-looper
 * posts, so each check for a loaded ad comes after shadowOf(getMainLooper()).idle().
 */
package com.ralvavan.spidersolitaire;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdsManagerTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void createApp() {
        // These static fields outlive a test, so they are cleared to make create build fresh ads
        // that no earlier test touched.
        AdsManager.m_Admob = null;
        AdsManager.interstitialAd = null;
        AdsManager.startApp = null;
        controller = Robolectric.buildActivity(MainActivity.class).create();
    }

    @Test
    public void setUpMakesTheAdsAndOneBanner() {
        assertNotNull(AdsManager.startApp);
        assertEquals("YOUR_CHARTBOOST_APP_ID", Chartboost.appId);
        RelativeLayout adLayout = controller.get().findViewById(R.id.ADLayout);
        AdView banner = AdsManager.m_Admob;
        assertSame(banner, adLayout.getChildAt(0));
        int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // Color 0 is fully transparent.
        assertEquals(0, ((ColorDrawable) banner.getBackground()).getColor());
        shadowOf(getMainLooper()).idle();
        assertTrue(AdsManager.interstitialAd.isLoaded());
        // Calling setUp again on the same activity must not add a second banner.
        AdsManager.setUp();
        assertEquals(1, adLayout.getChildCount());
    }

    @Test
    public void bannerVisibilityFollowsTheAd() {
        AdView banner = AdsManager.m_Admob;
        AdListener listener = banner.getAdListener();
        listener.onAdFailedToLoad(3);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        listener.onAdClosed();
        assertEquals(View.GONE, banner.getVisibility());
        // Idle runs the pending main-looper posts, and these bring the banner back to VISIBLE
        // after onAdClosed left it GONE.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        listener.onAdLeftApplication();
        assertEquals(View.GONE, banner.getVisibility());
        AdsManager.showAdmobBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        AdsManager.hideAdmobBanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void wallSkipsTheFirstCallThenShowsAnAd() {
        controller.start().resume();
        shadowOf(getMainLooper()).idle();
        // The first call with 0 shows nothing, so the interstitial stays loaded. The second call
        // shows it, and the stub's show marks it unloaded.
        AdsManager.showMobileCoreWall(0);
        AdsManager.showMobileCoreWall();
        assertTrue(AdsManager.interstitialAd.isLoaded());
        AdsManager.showMobileCoreWall(0);
        assertFalse(AdsManager.interstitialAd.isLoaded());
        // The no-argument call reaches the StartApp ad, which the stub marks not ready once shown.
        AdsManager.showMobileCoreWall();
        assertFalse(AdsManager.startApp.isReady());
        // Idle runs the posted onAdClosed and any loads that follow, after which both ads are
        // ready again.
        shadowOf(getMainLooper()).idle();
        assertTrue(AdsManager.interstitialAd.isLoaded());
        assertTrue(AdsManager.startApp.isReady());
    }

    @Test
    public void lifecycleReachesChartboostAndStartApp() {
        assertFalse(Chartboost.hasInterstitial("Default"));
        // Only start caches the "Default" interstitial; the stub's startWithAppId, reached during
        // create, leaves the cache empty.
        controller.start();
        assertTrue(Chartboost.hasInterstitial("Default"));
        assertFalse(AdsManager.startApp.isReady());
        // StartApp loads on resume, and its stub sets ready in a main-looper post, hence the idle.
        controller.resume();
        shadowOf(getMainLooper()).idle();
        assertTrue(AdsManager.startApp.isReady());
        controller.pause().stop().destroy();
    }
}
