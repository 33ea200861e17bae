/*
 * Connects three ad libraries to the activity held in Game.m_Activity: an AdMob interstitial, a
 * StartApp ad and an AdMob banner, plus Chartboost, whose activity hooks are forwarded here. setUp
 * must run first, through Game.setUp; it posts its work to the UI thread and creates each object
 * only while its static field is still null. The banner show and hide methods change its
 * visibility on the UI thread. Both showMobileCoreWall overloads skip their own first call, then
 * show the interstitial if it is loaded, else a ready StartApp ad. All state is static and shared
 * by every caller.
 */
package com.ralvavan.spidersolitaire;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;

import java.util.Random;

public class AdsManager {
    /**
     * Created and loaded by setUp, then reloaded after each close or failed load so that a new ad
     * is pending for showMobileCoreWall.
     */
    public static InterstitialAd interstitialAd;
    public static  StartAppAd startApp;
    public static AdView m_Admob;



    /**
     * Chartboost (Show House Interstitial Ads)
     */
    private static Chartboost chartBoost;
    private static final String CB_APP_ID = "YOUR_CHARTBOOST_APP_ID";
    private static final String CB_APP_SIG = "YOUR_CHARTBOOST_APP_SIGNATURE";

    /**
     * Admob Intial and Get Banner
     */
    private static final String IAD_UNIT_ID = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    private static final String AD_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    /**
     * Starts true, so the first call to showMobileCoreWall(int) shows no ad. Once that branch
     * runs it is only ever set to false.
     */
    private static boolean firstView = true;


    /**
     * Reads Game.m_Activity, so it must be called after Game.setUp has stored the activity. The
     * work is posted to the UI thread, so the ads exist only once that runnable has run, not when
     * this method returns.
     */
    public static void setUp(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Each null check means a repeated setUp adds no second ad object, listener or
                // banner view.
                if(interstitialAd == null) {
                    interstitialAd = new InterstitialAd(Game.m_Activity);
                    interstitialAd.setAdUnitId(IAD_UNIT_ID);
                    AdRequest iadRequest = new AdRequest.Builder().build();
                    interstitialAd.loadAd(iadRequest);

                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorcode) {
                            // Each failed load starts a new load at once with a fresh request,
                            // with no delay or count between tries.
                            Game.m_Activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    AdRequest adRequest = new AdRequest.Builder().build();
                                    interstitialAd.loadAd(adRequest);
                                }
                            });
                        }

                        @Override
                        public void onAdClosed() {
                            // Requests the next interstitial as soon as one is dismissed, so a
                            // later showMobileCoreWall call can find it loaded.
                            AdRequest adRequest = new AdRequest.Builder().build();
                            interstitialAd.loadAd(adRequest);
                        }
                    });
                }
                if(startApp == null)
                {

                    startApp = new StartAppAd(Game.m_Activity);
                }

                if(m_Admob == null)
                {
                    // Chartboost is started inside the banner's null check, so it is started and
                    // given onCreate only when the banner is first built.
                    Chartboost.startWithAppId(Game.m_Activity, CB_APP_ID, CB_APP_SIG);
                    Chartboost.setImpressionsUseActivities(true);
                    Chartboost.onCreate(Game.m_Activity);


                    m_Admob = new AdView(Game.m_Activity);
                    m_Admob.setAdSize(AdSize.BANNER);
                    m_Admob.setAdUnitId(AD_UNIT_ID);


                    // The current layout must contain R.id.ADLayout. Otherwise findViewById
                    // returns null and addView below throws.
                    RelativeLayout relativeLayout = Game.m_Activity.findViewById(R.id.ADLayout);

                    // Wraps its content, sits at the bottom of ADLayout and is centred
                    // horizontally.
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    m_Admob.setLayoutParams(adParams);
                    relativeLayout.addView(m_Admob);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The game shows through wherever the banner has no content.
                    m_Admob.setBackgroundColor(Color.TRANSPARENT);
                    m_Admob.loadAd(adRequest);
                    m_Admob.setVisibility(View.VISIBLE);



                    // Loaded or opened banners are shown. A failed load makes the banner
                    // INVISIBLE, which keeps its layout space. Closing the ad or leaving the app
                    // makes it GONE, which frees that space.
                    m_Admob.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            m_Admob.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            m_Admob.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onAdOpened() {
                            m_Admob.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAdClosed() {
                            // The banner stays GONE while the new request loads, and onAdLoaded
                            // makes it visible again.
                            m_Admob.setVisibility(View.GONE);
                            AdRequest adRequest = new AdRequest.Builder().build();
                            m_Admob.loadAd(adRequest);
                        }

                        @Override
                        public void onAdLeftApplication() {
                            m_Admob.setVisibility(View.GONE);
                        }
                    });

                }
            }
        });



    }

    /* Chartboost on Activity Event */

    public static void onStart(){
         Chartboost.onStart(Game.m_Activity);

        // Requests the "Default" interstitial only if none is cached yet, so repeated onStart
        // calls add no duplicate requests.
        if(!Chartboost.hasInterstitial("Default")) {
            Chartboost.cacheInterstitial("Default");
        }
    }

    public static void onStop(){
        Chartboost.onStop(Game.m_Activity);

    }

    public static void onDestroy(){
        Chartboost.onDestroy(Game.m_Activity);

    }

    public static void onResume(){
        Chartboost.onResume(Game.m_Activity);
        // startApp is set only inside setUp's UI runnable, so that runnable must have run before
        // onResume or onPause is called.
        startApp.onResume();


    }

    public static void onPause(){
        Chartboost.onPause(Game.m_Activity);
        startApp.onPause();
    }


    /* Banner Admob */

    public static void showAdmobBanner(){
            Game.m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The null check covers calls made before setUp's runnable has built the
                    // banner. In that case nothing happens.
                    if(m_Admob!=null)
                    m_Admob.setVisibility(View.VISIBLE);
                }
            });
    }

    public static void hideAdmobBanner(){
            Game.m_Activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // INVISIBLE rather than GONE, so the banner's space at the bottom of the
                    // layout stays reserved.
                    if(m_Admob!=null)
                    m_Admob.setVisibility(View.INVISIBLE);
                }
            });

    }

    public static void showMobileCoreStickeez(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }
    public static void hideMobileCoreStickeez(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }

    /**
     * The int argument is never read. This overload uses firstView, the no-argument one uses
     * iFirstView, so each skips its own first call.
     */
    public static void showMobileCoreWall(int unused){


        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                if(firstView) {
                    firstView = false;
                }
                else {

                // The interstitial takes priority and StartApp is the fallback. If neither is
                // ready, the call shows nothing. After a StartApp ad is shown, loadAd requests the
                // next one.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else if (startApp.isReady()) {
                    startApp.showAd();
                    startApp.loadAd();
                }
            }
            }
        });

    }

    /**
     * Counts calls to the no-argument overload, but only up to 1, the point at which ads start to
     * show.
     */
    private static int iFirstView=0;

    public static void showMobileCoreWall(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // First call: 0 < 1, so the count becomes 1 and no ad appears. Every later call: 1
                // < 1 is false, so an ad is tried.
                if(iFirstView<1)
                    iFirstView=iFirstView+1;
                else {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else if (startApp.isReady()) {
                        startApp.showAd();
                        startApp.loadAd();
                    }
                }
            }
        });
    }

    private static Random random = new Random();
}
