/*
 * Wraps a GameHelper in CLIENT_GAMES mode for sign-in, achievements and the high-score
 * leaderboard, running each action on the UI thread of Game.m_Activity. setUp creates the helper
 * and registers a listener whose callbacks are empty. Game forwards onStart, onStop and
 * onActivityResult to the helper. Opening achievements or the leaderboard while signed out starts
 * a user sign-in instead. submitScore sends nothing unless the user is signed in and the score is
 * above zero.
 */
package com.ralvavan.spidersolitaire;

import com.google.android.gms.games.Games;

public class GameServices {
    public  static GameHelper mHelper;

    public static void setUp(){
        // Built synchronously during Game.setUp, so it is non-null for Game's lifecycle forwards
        // as long as setUp ran first.
        mHelper = new GameHelper(Game.m_Activity, GameHelper.CLIENT_GAMES);

        GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {

            @Override
            public void onSignInSucceeded() {
            }

            @Override
            public void onSignInFailed() {
            }
        };

        mHelper.setup(gameHelperListener);


    }

    public static void unlockAchievement(final int id){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!mHelper.isSignedIn()) {

                }
            }
        });

    }

    public static void openAchievement(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mHelper.isSignedIn()) {
                    // Request code 3123 marks this result when it comes back through
                    // Game.onActivityResult.
                    Game.m_Activity.startActivityForResult(Games.Achievements.getAchievementsIntent(mHelper.getApiClient()), 3123);
                } else {
                    mHelper.beginUserInitiatedSignIn();
                }
            }
        });

    }
    public static void submitScore(final int score){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A score of zero or less, or a signed-out user, means nothing is sent. The
                // leaderboard ID comes from a string resource.
                if (mHelper.isSignedIn()) {
                    if (score > 0) {
                        Games.Leaderboards.submitScore(mHelper.getApiClient(), getString(R.string.leaderboard_high_score), score);
                    }
                }
            }
        });
    }

    public static void openLeaderBoard(){
        Game.m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mHelper.isSignedIn()) {
                    // Sends the native score for id 0 before opening the board. submitScore posts
                    // another runnable, so the submit runs after this one, and so after the
                    // leaderboard screen has been requested.
                    if(Game.getScore(0)!=0)
                        submitScore(Game.getScore(0));
                    Game.m_Activity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mHelper.getApiClient(),
                            getString(R.string.leaderboard_high_score)), 1337);

                } else {
                    mHelper.beginUserInitiatedSignIn();
                }
            }
        });

    }

    public static String getString(int id){

        // Looks up resources through the activity, so it needs m_Activity to be set.
        return Game.m_Activity.getResources().getString(id);
    }

}
