/*
 * Besides opening screens, the helpers reorder the table's deck through reflection, run delayed
 * tasks by advancing the paused main looper, and read or write "current_money" in "mygame", the
 * same store the screens read.
 */
package com.almevik.blackjack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.almevik.blackjack.card.Card;
import com.almevik.blackjack.card.Deck;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Opens screens the way the app does: from the home screen's buttons. */
final class Home {

    static <T extends Activity> ActivityController<T> open(int button) {
        // setup runs create, start and resume, so the home screen's Sound_Manager exists before
        // any click plays a sound.
        Activity home = Robolectric.buildActivity(Activity_second.class).setup().get();
        return next(home, home.findViewById(button));
    }

    /** Presses a button and starts the screen that it asks for. */
    static <T extends Activity> ActivityController<T> next(Activity from, View button) {
        button.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> screen = screen(next);
        // Robolectric only records the started intent; building and setting up the activity from
        // it is what actually opens the screen.
        return Robolectric.buildActivity(screen, next).setup();
    }

    /** Puts cards of these values on top of the table's deck: player, player, dealer, hidden, then the next draws. */
    static void stack(Activity table, String... values) {
        // Works on the undealt list, so it must run after the table has set out its round and
        // before the deal button is pressed.
        Deck deck = ReflectionHelpers.getField(table, "gameDeck");
        List<Card> cards = ReflectionHelpers.getField(deck, "cards");
        for (int i = 0; i < values.length; i++) {
            // The search starts at i, so cards already placed stay put, and a value with no match
            // further on leaves position i as it was. For example, "10", "10" moves two different
            // tens to positions 0 and 1.
            for (int j = i; j < cards.size(); j++) {
                if (cards.get(j).getStringValue().equals(values[i])) {
                    Collections.swap(cards, i, j);
                    break;
                }
            }
        }
    }

    static void idle(long ms) {
        // Advances the looper clock by ms and runs every task due by then, such as the table's
        // delayed rounds and TimerTest ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static void setChips(int chips) {
        // Mode 0 is MODE_PRIVATE.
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
            // A started screen with no such class fails the test instead of throwing a checked
            // exception.
            throw new AssertionError(e);
        }
    }
}
