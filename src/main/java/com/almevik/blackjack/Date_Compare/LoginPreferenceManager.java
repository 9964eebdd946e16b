/*
 * Static string get and put on the "blackjack_data" preferences file, which is kept apart from
 * "mygame" and "blackjack_game". The home screen uses it to save the daily-reward date.
 */
package com.almevik.blackjack.Date_Compare;

import android.content.Context;
import android.content.SharedPreferences;

public class LoginPreferenceManager {
    private static final String PREFERENCE_NAME = "blackjack_data";

    public static void SaveStringData(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit writes synchronously, so a read straight after sees the value.
        editor.commit();
    }

    // null for a key never saved
    public static String GetStringData(Context context, String key) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE).getString(key, null);
    }
}
