/*
 * Robolectric tests of GameServices and its GameHelper against the Play services stubs.
 * GoogleApiClient.signedInPlayer decides whether each connect succeeds, the Games stub keeps the
 * best submitted scores, and started screens are read back from the shadow activity. Each test
 * builds a new MainActivity with setup(), which runs create, start and resume, so onStart's quiet
 * connect has already happened.
 */
package com.ralvavan.spidersolitaire;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class GameServicesTest {
    private MainActivity activity;
    private String leaderboard;

    /**
     * The player and the score map are static and outlive an activity, so both are set before
     * building; the connect during start reads the player.
     */
    private void startApp(String player) {
        GoogleApiClient.signedInPlayer = player;
        Games.Leaderboards.bestScores.clear();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        leaderboard = activity.getString(R.string.leaderboard_high_score);
    }

    @Test
    public void signIn() {
        startApp("player");
        assertTrue(GameServices.mHelper.isSignedIn());
        startApp(null);
        assertFalse(GameServices.mHelper.isSignedIn());
        // The quiet failure from onStart opens no screen, because onStart clears mUserInitiated.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With nobody signed in, this starts a player-initiated sign-in, and its failure opens the
        // sign-in screen for a result.
        GameServices.openLeaderBoard();
        IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ConnectionResult.ACTION_SIGN_IN, signIn.intent.getAction());
        // Passing the received request code through Game.onActivityResult is the path to
        // GameHelper. A cancel leaves the player signed out.
        Game.onActivityResult(signIn.requestCode, Activity.RESULT_CANCELED, null);
        assertFalse(GameServices.mHelper.isSignedIn());

        GameServices.openAchievement();
        signIn = shadowOf(activity).getNextStartedActivityForResult();
        // The player is set before RESULT_OK so the retried connect succeeds.
        GoogleApiClient.signedInPlayer = "player";
        Game.onActivityResult(signIn.requestCode, Activity.RESULT_OK, null);
        assertTrue(GameServices.mHelper.isSignedIn());
    }

    @Test
    public void openAchievementShowsTheAchievements() {
        startApp("player");
        GameServices.openAchievement();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Games.Achievements.ACTION_SHOW, started.intent.getAction());
        // These are the request codes GameServices uses: 3123 for the achievements screen and 1337
        // for the leaderboard screen.
        assertEquals(3123, started.requestCode);
    }

    @Test
    public void submitScoreSendsScoresAboveZeroWhenSignedIn() {
        startApp(null);
        // Scores are read back from the stub map, keyed by the leaderboard_high_score string.
        GameServices.submitScore(40);
        assertTrue(Games.Leaderboards.bestScores.isEmpty());
        startApp("player");
        GameServices.submitScore(0);
        assertTrue(Games.Leaderboards.bestScores.isEmpty());
        GameServices.submitScore(40);
        assertEquals(Long.valueOf(40), Games.Leaderboards.bestScores.get(leaderboard));
    }

    @Test
    public void openLeaderBoardSendsTheEngineScoreAndShowsTheBoard() {
        // Game.getScore reads game.score.N properties in these tests, as MainActivityTest also
        // shows, so score index 0 is 950 here.
        System.setProperty("game.score.0", "950");
        startApp("player");
        GameServices.openLeaderBoard();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1337, started.requestCode);
        assertEquals(leaderboard, started.intent.getStringExtra(Games.Leaderboards.EXTRA_ID));
        // Idle runs any posted work before the submitted score is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(Long.valueOf(950), Games.Leaderboards.bestScores.get(leaderboard));
    }
}
