/*
 * Hands the activity's lifecycle to static helpers. onStart and onStop go to both Game and
 * AdsManager, resume, pause and destroy go only to AdsManager, and activity results go only to
 * Game.
 */
package com.ralvavan.spidersolitaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The start activity. Loads the game engine, sets up the helpers through Game.setUp and hands
 * each lifecycle event to the classes that take it.
 */
public class MainActivity extends Activity {

    static {
        // Runs once when the class loads, before any onCreate, so the native library is present
        // for every instance; a missing library throws UnsatisfiedLinkError here.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to exist before Game.setUp, because the tests expect the banner inside
        // its ADLayout view right after create.
        setContentView(R.layout.activity_main);
        Game.setUp(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Game.onStart();
        AdsManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Game.onStop();
        AdsManager.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AdsManager.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Game.onActivityResult(requestCode, resultCode, data);
    }
}
