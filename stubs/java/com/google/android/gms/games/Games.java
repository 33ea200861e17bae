package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Play Games services. The leaderboards keep the best score submitted for each
 * leaderboard id; the screens are intents for their actions.
 */
public final class Games {
    public static final Api API = new Api();

    public static final class Leaderboards {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_LEADERBOARD";
        public static final String EXTRA_ID = "leaderboardId";
        public static final Map<String, Long> bestScores = new HashMap<String, Long>();

        /**
         * Here the best score per id is kept in a local map and the client is ignored; the real
         * call sends the score through the client to Play Games services.
         */
        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            Long best = bestScores.get(leaderboardId);
            if (best == null || score > best) {
                bestScores.put(leaderboardId, score);
            }
        }

        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_SHOW).putExtra(EXTRA_ID, leaderboardId);
        }
    }

    public static final class Achievements {
        public static final String ACTION_SHOW = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(ACTION_SHOW);
        }
    }
}
