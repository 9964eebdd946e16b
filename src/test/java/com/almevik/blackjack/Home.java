package com.almevik.blackjack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Opens screens the way the app does: from the home screen's buttons. */
final class Home {

    static <T extends Activity> ActivityController<T> open(int button) {
        Activity home = Robolectric.buildActivity(Activity_second.class).setup().get();
        home.findViewById(button).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Class<T> screen = screen(next);
        return Robolectric.buildActivity(screen, next).setup();
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void setChips(int chips) {
        RuntimeEnvironment.getApplication().getSharedPreferences("mygame", 0).edit()
                .putInt("current_money", chips).commit();
    }

    static int chips() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("mygame", 0).getInt("current_money", 0);
    }

    static void assertStarted(Activity from, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> screen(Intent intent) {
        try {
            return (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
