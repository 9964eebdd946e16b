/*
 * Static int counters in the "blackjack_game" preferences, each read with a default of 0 and
 * written with an immediate commit. init must run first, since preferences stays null until then
 * and every getter or putter would throw NullPointerException.
 */
package com.almevik.blackjack;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static final String GAME_PLAY = "game_play";
    /**
     * GamePlayTest expects TimerTest.counter, in milliseconds, to be stored here once the table is
     * destroyed.
     */
    private static final String BEST_TIME = "best_time";
    /**
     * Stored under the key "fb_play"; changing the string would orphan values already saved.
     */
    private static final String BET_INDEX = "fb_play";
    private static final String CARD = "card";
    private static SharedPreferences preferences;

    // given the application context once, by BlackJackApplication
    public static void init(Context context) {
        preferences = context.getSharedPreferences("blackjack_game", Context.MODE_PRIVATE);
    }

    public static int getGameplay() {
        return preferences.getInt(GAME_PLAY, 0);
    }

    public static void putGamePlay(int gamePlay) {
        preferences.edit().putInt(GAME_PLAY, gamePlay).commit();
    }

    public static int getBestTime() {
        return preferences.getInt(BEST_TIME, 0);
    }

    public static void putBestTime(int bestTime) {
        preferences.edit().putInt(BEST_TIME, bestTime).commit();
    }

    // index into the table's bet list
    public static int getBetIndex() {
        return preferences.getInt(BET_INDEX, 0);
    }

    public static void putBetIndex(int betIndex) {
        preferences.edit().putInt(BET_INDEX, betIndex).commit();
    }

    // rounds dealt since the table was last left by its home button
    public static int getcard() {
        return preferences.getInt(CARD, 0);
    }

    public static void putcard(int card) {
        preferences.edit().putInt(CARD, card).commit();
    }
}
