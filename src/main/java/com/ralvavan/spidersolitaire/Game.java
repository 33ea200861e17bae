/*
 * Holds the single activity reference that the other classes read. It passes setup, onStart,
 * onStop and activity results on to AdsManager and GameServices. setUp must be the first call,
 * because m_Activity is null until then and every other method uses it. It also opens URLs,
 * reports connectivity, and declares two native methods whose bodies come from a loaded native
 * library.
 */
package com.ralvavan.spidersolitaire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Game {

    public static Activity m_Activity = null;


    /**
     * m_Activity is assigned before either setUp call because both read it. AdsManager only posts
     * UI work, while GameServices builds its helper before this method returns.
     */
    public static void setUp(Activity activity){
        m_Activity = activity;

        AdsManager.setUp();
        GameServices.setUp();
    }


    /**
     * url is final so the UI-thread runnable can capture it. It is parsed as given and handed to
     * whichever app handles ACTION_VIEW.
     */
    public static void openURL(final String url){
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                m_Activity.startActivity(i);
            }
        });

    }


    /**
     * Returns true when mobile or Wi-Fi is CONNECTED or CONNECTING. Mobile is tested first and
     * Wi-Fi only if mobile fails. A link that is still CONNECTING counts as connected, so true can
     * come before data can flow.
     */
    public static boolean checkConnectToNetwork() {

        boolean isConnected = false;
        ConnectivityManager conMan = (ConnectivityManager) m_Activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Devices without a given radio return null for that network type
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // Other transports, such as ethernet, are never checked.
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        //mobile
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : null;
        //wifi
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;

        if (mobile == NetworkInfo.State.CONNECTED || mobile == NetworkInfo.State.CONNECTING) {
//               mobile
            isConnected = true;
        } else if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
//               wifi
            isConnected = true;
        }

        return isConnected;

    }

    public static void onStart(){
        // mHelper exists only after setUp has run, so these forwards rely on setUp having been
        // called first.
        GameServices.mHelper.onStart(m_Activity);
    }
    public static void onStop(){
        GameServices.mHelper.onStop();
    }


    public static void onActivityResult(int request,int response,Intent data){

        // Forwards every result, including sign-in and the 3123 and 1337 screens opened by
        // GameServices, so the helper can finish sign-in handling.
        GameServices.mHelper.onActivityResult(request, response, data);
    }

    public static void setAdcenixEnable(boolean enable) {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }


    public static void showMoreGameAdcenix() {


        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });


    }

    public static native void exitGame();

    public static  native  int  getScore(int id);

}
