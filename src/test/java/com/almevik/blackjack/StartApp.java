/*
 * Launches the home activity with the launcher's intent and prints the text of every visible view.
 * If the click property names a label, it finds the first view with that exact text, opens the
 * screen it leads to and prints that screen too.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as the launcher does and prints its screen; -Dclick="Table" presses a button. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The intent is looked up from the package's launcher entry, so the app starts the way a
        // launcher would start it.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.almevik.blackjack");
        Activity home = Robolectric.buildActivity(Activity_second.class, launch).setup().get();
        print(home);
        String click = System.getProperty("click", "");
        // With no click property set, only the home screen is printed.
        if (click.isEmpty()) return;
        View button = find(home.getWindow().getDecorView(), click);
        if (button == null) throw new AssertionError("no button " + click);
        Activity screen = Home.next(home, button).get();
        // Runs pending main-looper work so the new screen's posted updates appear in the printout.
        ShadowLooper.idleMainLooper();
        print(screen);
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is not visible is skipped along with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }

    /**
     * Depth-first search in child order that returns the first TextView, buttons included, whose
     * text matches exactly, or null if none matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }
}
