/*
 * Gives PreferenceManager its preferences once at process start, before any activity can read
 * them.
 */
package com.almevik.blackjack;

import android.app.Application;

public class BlackJackApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceManager.init(this);
    }
}
