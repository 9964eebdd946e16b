/*
 * Plays five game clips from one static SoundPool. The constructor releases any earlier pool,
 * stores the context and loads every clip. Each static method then plays its clip only while
 * Activity_Setting.isSoundOn is true. A Sound_Manager must be built before the first play call,
 * since soundPool and context start null.
 */
package com.almevik.blackjack.sound;

import android.content.Context;
import android.media.SoundPool;

import com.almevik.blackjack.Activity_Setting;
import com.almevik.blackjack.R;

public class Sound_Manager {
    private static Context context;
    private static SoundPool soundPool;
    private static int buttonClick, cardSound, plusMinus, winSound, lossSound;

    public Sound_Manager(Context context) {
        if (soundPool != null) {
            soundPool.release();
        }
        Sound_Manager.context = context;
        // At most four clips sound at once.
        soundPool = new SoundPool.Builder().setMaxStreams(4).build();
        buttonClick = soundPool.load(context, R.raw.button_click, 1);
        cardSound = soundPool.load(context, R.raw.card_sound, 1);
        plusMinus = soundPool.load(context, R.raw.plus_minus, 1);
        winSound = soundPool.load(context, R.raw.win_sound, 1);
        lossSound = soundPool.load(context, R.raw.loss_sound, 1);
    }

    public static void Button_Click() {
        play(buttonClick);
    }

    public static void Card_Sound() {
        play(cardSound);
    }

    public static void Plus_Minus() {
        play(plusMinus);
    }

    public static void Win_Sound() {
        play(winSound);
    }

    public static void Loss_Sound() {
        play(lossSound);
    }

    private static void play(int soundId) {
        if (Activity_Setting.isSoundOn(context)) {
            // Full volume on both sides, priority 1, no loop, normal playback rate.
            soundPool.play(soundId, 1, 1, 1, 0, 1);
        }
    }
}
