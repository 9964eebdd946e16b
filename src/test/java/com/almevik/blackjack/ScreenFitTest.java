/*
 * Checks, at a small screen size and at a phone size, that the controls on each screen are fully
 * visible and at least their natural size. allScreens walks the table through deal, insurance and
 * play, then opens settings, daily reward, the off screen, magic box, scratch and both free-chips
 * tabs. Each control is checked through whole(), and some controls are checked through their
 * parent row.
 */
package com.almevik.blackjack;

import static com.almevik.blackjack.Home.idle;
import static com.almevik.blackjack.Home.setChips;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.timer.TimerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** Every control of every screen shows whole, on a small screen and on a phone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenFitTest {

    @Before
    public void setUp() {
        ReflectionHelpers.setStaticField(TimerTest.class, "instance", null);
        // A large balance is set before any screen opens.
        setChips(10000);
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp-mdpi")
    public void smallScreen() {
        allScreens();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void phone() {
        allScreens();
    }

    private void allScreens() {
        Activity table = Home.open(R.id.home_table).get();
        // Runs the table's delayed work before anything is measured.
        idle(600);
        whole(table, R.id.game_home, R.id.ss, R.id.clock, R.id.setting_game,
                R.id.btn_minus, R.id.btn_deal, R.id.btn_betxx, R.id.btn_plus);
        Home.stack(table, "10", "9", "ace", "5"); // the dealer shows an ace: the insurance row opens
        table.findViewById(R.id.btn_deal).performClick();
        whole(table, R.id.btn_insure, R.id.btn_skip);
        // Skipping insurance reaches the buttons for hit, stand, double and surrender.
        table.findViewById(R.id.btn_skip).performClick();
        whole(table, R.id.btn_hit, R.id.btn_stand, R.id.btn_double, R.id.btn_surrender);
        whole(Home.next(table, table.findViewById(R.id.setting_game)).get(), R.id.setting_close);

        // all four days taken: the widest rows
        LoginPreferenceManager.SaveStringData(RuntimeEnvironment.getApplication(), Utility.EVEYDAY_TEXT, "4");
        Activity daily = Home.open(R.id.home_every_day).get();
        whole(daily, R.id.everyday_close, R.id.buy_more);
        wholeRows(daily, R.id.tx1, R.id.tx2, R.id.tx3, R.id.tx4);
        whole(daily, R.id.disable_red11, R.id.disable_red1111, R.id.disable_red44, R.id.disable_red444);
        whole(Home.next(daily, daily.findViewById(R.id.buy_more)).get(), R.id.off_close);

        Activity box = Home.open(R.id.home_magic_box).get();
        whole(box, R.id.magic_close, R.id.buy_coin);
        wholeRows(box, R.id.wait1, R.id.wait3, R.id.wait5, R.id.wait7);

        Activity scratch = Home.open(R.id.home_scratch).get();
        whole(scratch, R.id.scratch_close, R.id.lock_one, R.id.lock_two, R.id.lock_three,
                R.id.lock_four, R.id.lock_five, R.id.lock_six);

        Activity free = Home.open(R.id.home_free_chips).get();
        whole(free, R.id.freechips_close, R.id.f_chips, R.id.e_chips, R.id.fb, R.id.share, R.id.rate_us);
        // invite_via sits on the second tab, so that tab is opened first.
        free.findViewById(R.id.e_chips).performClick();
        whole(free, R.id.invite_via);
    }

    /** The rows or columns that hold these views. */
    private static void wholeRows(Activity activity, int... ids) {
        // Checks the parent view, so the whole row or column is tested for clipping, not just the
        // single view.
        for (int id : ids) whole("row of " + name(activity, id), (View) activity.findViewById(id).getParent());
    }

    private static void whole(Activity activity, int... ids) {
        for (int id : ids) whole(name(activity, id), activity.findViewById(id));
    }

    private static String name(Activity activity, int id) {
        return activity.getClass().getSimpleName() + " " + activity.getResources().getResourceEntryName(id);
    }

    /** Shown, inside the screen and its parents, and no smaller than it asks to be. */
    private static void whole(String name, View view) {
        // Runs pending work, including layout, so sizes are current.
        idle(0);
        int width = view.getWidth(), height = view.getHeight();
        Rect seen = new Rect();
        assertTrue(name + " hidden", view.isShown() && view.getGlobalVisibleRect(seen));
        // The visible rectangle must equal the full size. Any clipping by the screen or a parent
        // makes it smaller.
        assertTrue(name + " cut to " + seen + " of " + width + "x" + height,
                seen.width() == width && seen.height() == height);
        // UNSPECIFIED lets the view report its natural size. The laid-out size must be at least
        // that size, or the view has been squeezed.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(name + " squeezed to " + width + "x" + height + " of " + view.getMeasuredWidth() + "x"
                + view.getMeasuredHeight(), width >= view.getMeasuredWidth() && height >= view.getMeasuredHeight());
    }
}
