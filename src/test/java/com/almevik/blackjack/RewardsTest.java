/*
 * Robolectric tests for the reward screens reached from the home screen: daily reward, free chips,
 * magic box and scratch card. Each test sets chips and preference values, opens a screen through
 * the Home helpers, clicks its views and checks chip totals, visible views, started activities and
 * values saved by LoginPreferenceManager. The screens read and write preferences that the tests
 * share. Writing yesterday's date to Utility.LAST_DATE is how a test makes the app see a new day.
 * Time-based payouts and played time are driven by idling the looper and by setting
 * TimerTest.counter.
 */
package com.almevik.blackjack;

import static com.almevik.blackjack.Home.assertStarted;
import static com.almevik.blackjack.Home.chips;
import static com.almevik.blackjack.Home.idle;
import static com.almevik.blackjack.Home.setChips;
import static com.almevik.blackjack.Home.shown;
import static com.almevik.blackjack.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.timer.TimerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RewardsTest {
    private Context context;

    @Before
    public void setUp() {
        // Clears TimerTest's static instance so a timer kept by one test does not carry into the
        // next.
        ReflectionHelpers.setStaticField(TimerTest.class, "instance", null);
        context = RuntimeEnvironment.getApplication();
    }

    /**
     * Moves the given Calendar itself back by days and formats it as yyyy-MM-dd. A value of 1
     * gives yesterday and -1 gives tomorrow, and Calendar.add rolls across month and year ends.
     */
    private static String daysAgo(Calendar day, int days) {
        day.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    private void save(String key, String value) {
        LoginPreferenceManager.SaveStringData(context, key, value);
    }

    private String saved(String key) {
        return LoginPreferenceManager.GetStringData(context, key);
    }

    @Test
    public void compareDateIsOneOnlyForAnEarlierDay() {
        // CompareDate gives 0 for today and for a future day, and 1 only for a day before today.
        assertEquals(0, Utility.CompareDate(Utility.GetCurrentDate()));
        assertEquals(1, Utility.CompareDate(daysAgo(Calendar.getInstance(), 1)));
        assertEquals(0, Utility.CompareDate(daysAgo(Calendar.getInstance(), -1)));
        // The first of this month minus one day is the last day of last month, so the comparison
        // is checked across a month boundary.
        Calendar lastOfLastMonth = Calendar.getInstance();
        lastOfLastMonth.set(Calendar.DAY_OF_MONTH, 1);
        assertEquals(1, Utility.CompareDate(daysAgo(lastOfLastMonth, 1)));
        // This has the same day number as today but falls in the previous month, so a check of the
        // day number alone would wrongly see it as today.
        Calendar monthAgo = Calendar.getInstance();
        monthAgo.add(Calendar.MONTH, -1);
        assertEquals(1, Utility.CompareDate(daysAgo(monthAgo, 0)));
    }

    @Test
    public void homeShowsTheChipsAndSavesTheFirstDay() {
        // Chips are set before the activity is built so its first layout shows 1234.
        setChips(1234);
        Activity home = Robolectric.buildActivity(Activity_second.class).setup().get();
        assertEquals("1234", text(home, R.id.home_chips));
        // With no earlier date stored, opening home records today as the last date.
        assertEquals(Utility.GetCurrentDate(), saved(Utility.LAST_DATE));
    }

    @Test
    public void dailyRewardAdvancesOnANewDayOnlyAndShowsTheDaysTakenOnReopening() {
        // These are the overlays over days 1 to 4. After day n is taken, box i+1 stays shown only
        // while i >= n; for example, on day 2 boxes 3 and 4 stay shown.
        int[] locked = {R.id.disable_red1, R.id.disable_red2, R.id.disable_red3, R.id.disable_red4};
        for (int day = 1; day <= 3; day++) {
            // Each round backdates the last date so the next opening counts as a new day.
            save(Utility.LAST_DATE, daysAgo(Calendar.getInstance(), 1));
            Home.open(R.id.home_every_day);
            assertEquals(Utility.GetCurrentDate(), saved(Utility.LAST_DATE));
            // A second opening on the same day must leave the count unchanged and show the days
            // already taken.
            Activity again = Home.open(R.id.home_every_day).get();
            assertEquals(String.valueOf(day), saved(Utility.EVEYDAY_TEXT));
            for (int i = 0; i < locked.length; i++) {
                assertEquals("day " + day + " box " + (i + 1), i >= day, shown(again, locked[i]));
            }
        }
        Activity daily = Home.open(R.id.home_every_day).get();
        daily.findViewById(R.id.buy_more).performClick();
        assertStarted(daily, Activity_Off.class);
    }

    @Test
    public void dailyRewardStartsAgainAfterTheFourthDay() {
        // The counter starts at the fourth day. The coin keys are preset so the test can see them
        // rewritten on wrap-around: COIN1 goes from 5 to 1 and COIN4 from 4 to 5.
        save(Utility.LAST_DATE, daysAgo(Calendar.getInstance(), 1));
        save(Utility.EVEYDAY_TEXT, "4");
        for (String key : Arrays.asList(Utility.EVEYDAY_COIN1, Utility.EVEYDAY_COIN2, Utility.EVEYDAY_COIN3)) {
            save(key, "5");
        }
        save(Utility.EVEYDAY_COIN4, "4");
        Home.open(R.id.home_every_day);
        assertEquals("1", saved(Utility.EVEYDAY_TEXT));
        assertEquals("1", saved(Utility.EVEYDAY_COIN1));
        assertEquals("5", saved(Utility.EVEYDAY_COIN4));
    }

    @Test
    public void freeChipsTabsSwitchAndInviteOpensTheOffScreen() {
        Activity free = Home.open(R.id.home_free_chips).get();
        free.findViewById(R.id.e_chips).performClick();
        // The two tabs toggle rel1 and rel2, and only one is shown at a time.
        assertFalse(shown(free, R.id.rel1));
        assertTrue(shown(free, R.id.rel2));
        free.findViewById(R.id.f_chips).performClick();
        assertTrue(shown(free, R.id.rel1));
        assertFalse(shown(free, R.id.rel2));
        free.findViewById(R.id.invite_via).performClick();
        assertStarted(free, Activity_Off.class);
    }

    @Test
    public void shareRateAndLikeGiveTheirChipsOnceAMinuteLater() {
        setChips(100);
        Activity free = Home.open(R.id.home_free_chips).get();
        // Two clicks add nothing before 60 s pass, then 2500 in all, taking the total from 100 to
        // 2600.
        free.findViewById(R.id.share).performClick();
        free.findViewById(R.id.share).performClick();
        idle(59_000);
        assertEquals(100, chips());
        idle(1_000);
        assertEquals(2600, chips());
        free.findViewById(R.id.rate_us).performClick();
        free.findViewById(R.id.rate_us).performClick();
        // Rating records 1 in PreferenceManager's gameplay value. The payout of 5000 takes the
        // total from 2600 to 7600.
        assertEquals(1, PreferenceManager.getGameplay());
        idle(60_000);
        assertEquals(7600, chips());
        free.findViewById(R.id.fb).performClick();
        // The second like comes from a freshly opened screen, yet the total only rises by 1500, to
        // 9100.
        Home.open(R.id.home_free_chips).get().findViewById(R.id.fb).performClick();
        idle(60_000);
        assertEquals(9100, chips());
    }

    @Test
    public void magicBoxFillsWithPlayedTimeAndShowsFilledBoxesOnReturn() {
        Activity box = Home.open(R.id.home_magic_box).get();
        assertFalse(shown(box, R.id.bcc_one));
        // Sets played time to one second short of 59 minutes (3 539 000 ms). The 1 s idle crosses
        // that mark and fills the first box.
        TimerTest.counter = 59 * 60_000 - 1_000;
        idle(1_000);
        assertTrue(shown(box, R.id.bcc_one));
        assertEquals("1", saved(Utility.MAGIC_BOX1));
        box.findViewById(R.id.buy_coin).performClick();
        assertStarted(box, Activity_Off.class);
        Activity again = Home.open(R.id.home_magic_box).get();
        assertTrue(shown(again, R.id.bcc_one));
        assertFalse(shown(again, R.id.bcc_two));
        // This is one second short of 2 h 59 min (10 739 000 ms), the mark for the second box.
        TimerTest.counter = (2 * 60 + 59) * 60_000 - 1_000;
        idle(1_000);
        assertEquals("2", saved(Utility.MAGIC_BOX2));
        Activity third = Home.open(R.id.home_magic_box).get();
        assertTrue(shown(third, R.id.bcc_one));
        assertTrue(shown(third, R.id.bcc_two));
        assertFalse(shown(third, R.id.bcc_three));
    }

    @Test
    public void scratchOncePerDayTakes300AndPaysTheSavedPrize() {
        setChips(1000);
        // LAST_DATE is not backdated here, so a scratch is refused for today and the chips stay at
        // 1000.
        Activity sameDay = Home.open(R.id.home_scratch).get();
        sameDay.findViewById(R.id.lock_one).performClick();
        idle(1_000);
        assertEquals("Play Next Day", ShadowToast.getTextOfLatestToast());
        assertEquals(1000, chips());

        save(Utility.LAST_DATE, daysAgo(Calendar.getInstance(), 1));
        Activity scratch = Home.open(R.id.home_scratch).get();
        scratch.findViewById(R.id.lock_one).performClick();
        // The cost of 300 is taken at once, so 1000 becomes 700, and LAST_DATE becomes today.
        assertEquals(700, chips());
        assertEquals("700", text(scratch, R.id.scratch_coin));
        assertEquals(Utility.GetCurrentDate(), saved(Utility.LAST_DATE));
        // After 8 s the prize shown in wonnnn, which lies between 500 and 10000, is added to 700.
        idle(8_000);
        int prize = Integer.parseInt(text(scratch, R.id.wonnnn));
        assertTrue(prize >= 500 && prize <= 10000);
        assertEquals(700 + prize, chips());
    }

    @Test
    public void scratchNeedsAtLeast300Chips() {
        // This is one chip below the cost of 300, so the scratch is refused and nothing is taken.
        setChips(299);
        save(Utility.LAST_DATE, daysAgo(Calendar.getInstance(), 1));
        Activity scratch = Home.open(R.id.home_scratch).get();
        scratch.findViewById(R.id.lock_two).performClick();
        assertEquals("Do Not Have Sufficient Chip's", ShadowToast.getTextOfLatestToast());
        assertEquals(299, chips());
    }

    @Test
    public void everyCloseReturnsHome() {
        // Each pair is a home button and the close button of the screen it opens.
        int[][] screens = {
                {R.id.home_free_chips, R.id.freechips_close}, {R.id.home_every_day, R.id.everyday_close},
                {R.id.home_magic_box, R.id.magic_close}, {R.id.home_scratch, R.id.scratch_close}};
        for (int[] screen : screens) {
            Activity opened = Home.open(screen[0]).get();
            opened.findViewById(screen[1]).performClick();
            assertTrue(opened.isFinishing());
        }
    }
}
