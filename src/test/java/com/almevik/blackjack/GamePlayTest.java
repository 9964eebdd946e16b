/*
 * Robolectric tests that drive the blackjack table through its real buttons. Each test opens the
 * table from the home screen, stacks the deck with chosen values and advances the paused main
 * looper to run delayed dealer play and round resets. The checks cover payouts, dealer drawing,
 * doubling, surrender, insurance, bet stepping, played-time bonuses, the rating dialog and the
 * settings switch, reading chips back from the "mygame" preferences.
 */
package com.almevik.blackjack;

import static com.almevik.blackjack.Home.assertStarted;
import static com.almevik.blackjack.Home.chips;
import static com.almevik.blackjack.Home.idle;
import static com.almevik.blackjack.Home.setChips;
import static com.almevik.blackjack.Home.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.view.View;
import android.view.ViewGroup;

import com.almevik.blackjack.sound.Sound_Manager;
import com.almevik.blackjack.timer.TimerTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {
    private ActivityController<Activity_GamePlay> controller;
    private Activity_GamePlay table;

    @Before
    public void setUp() {
        // TimerTest is a static singleton whose start returns early once ticking. Clearing
        // instance gives each test a fresh clock, and start then resets counter to 0.
        ReflectionHelpers.setStaticField(TimerTest.class, "instance", null);
    }

    private void openTable(int chips) {
        // Chips are saved before the home screen opens, so the table reads this amount when it is
        // created.
        setChips(chips);
        controller = Home.open(R.id.home_table);
        table = controller.get();
        idle(600); // the first round is set out after the table is laid out
    }

    private void deal(String... values) {
        Home.stack(table, values);
        click(R.id.btn_deal);
    }

    private void click(int id) {
        table.findViewById(id).performClick();
    }

    private boolean shown(int id) {
        return Home.shown(table, id);
    }

    private int cards(int layout) {
        return ((ViewGroup) table.findViewById(layout)).getChildCount();
    }

    @Test
    public void dealThenStandWinsAndChipsStayAfterReopening() {
        openTable(1000);
        // With 1000 chips the opening bet shows 50.
        assertEquals("50", text(table, R.id.bet_txt));
        // The player's 10 and 9 make 19, the dealer shows 10 over a hidden 6, and the 2 is the
        // dealer's next draw.
        deal("10", "9", "10", "6", "2");
        assertEquals(2, cards(R.id.player));
        assertEquals(2, cards(R.id.dealder));
        // The bet leaves the chips at the deal: 1000 - 50.
        assertEquals(950, chips());
        click(R.id.btn_stand); // dealer draws to 18 against 19
        idle(600);
        assertTrue(shown(R.id.won));
        // A win returns twice the bet: 950 + 100.
        assertEquals(1050, chips());
        idle(3000);
        // The on-screen count catches up only after the round's delay.
        assertEquals("1050", text(table, R.id.ss));
        controller.destroy();
        Activity_GamePlay again = Home.<Activity_GamePlay>open(R.id.home_table).get();
        // A new table, reading the saved chips, shows the same count.
        assertEquals("1050", text(again, R.id.ss));
    }

    @Test
    public void hitOverTwentyOneLoses() {
        openTable(1000);
        // Player 16 against 17; the hit draws the king for 26.
        deal("10", "6", "10", "7", "king");
        click(R.id.btn_hit);
        idle(600);
        assertTrue(shown(R.id.lose));
        // The 50 taken at the deal is not returned.
        assertEquals(950, chips());
    }

    @Test
    public void blackjackPaysThreeToTwo() {
        openTable(1000);
        // Ace and king make a natural 21 against the dealer's 17.
        deal("ace", "king", "10", "7");
        idle(600);
        assertTrue(shown(R.id.blackjack_win));
        // Three to two: 950 + 50 back + 75.
        assertEquals(1075, chips());
    }

    @Test
    public void dealerDrawsBelowSeventeenOnlyAndCountsAnAceOneWhereElevenBusts() {
        openTable(1000);
        // Player 16 against 17; the dealer stands on 17, so the 5 is never drawn.
        deal("10", "6", "10", "7", "5");
        click(R.id.btn_stand);
        idle(600);
        assertTrue(shown(R.id.lose));
        assertEquals(950, chips());
        idle(3000);
        deal("10", "2", "10", "3", "2", "king"); // 15 is ahead of 12 and still draws
        click(R.id.btn_stand);
        idle(600);
        assertTrue(shown(R.id.won));
        // Dealer 13 draws the 2 to reach 15, then the king to reach 25; 950 - 50 + 100.
        assertEquals(1000, chips());
        idle(3000);
        deal("10", "9", "ace", "5", "king", "4"); // ace and 5 draw a king to 16, then a 4
        idle(300);
        // The dealer's face-up ace offers insurance, which is turned down first.
        click(R.id.btn_skip);
        click(R.id.btn_stand);
        idle(600);
        assertTrue(shown(R.id.lose));
        // The dealer's 16 plus 4 is 20, against the player's 19.
        assertEquals(950, chips());
    }

    @Test
    public void equalHandsPushAndReturnTheBet() {
        openTable(1000);
        // Both hands reach 18: the dealer's 16 draws the 2.
        deal("10", "8", "10", "6", "2");
        click(R.id.btn_stand);
        idle(600);
        assertTrue(shown(R.id.push));
        // 950 + 50: only the stake comes back.
        assertEquals(1000, chips());
    }

    @Test
    public void doubleTakesTheBetAgainAndDrawsOneCard() {
        openTable(1000);
        // 5 and 6 make 11; doubling draws the 9 for 20 against 17.
        deal("5", "6", "10", "7", "9");
        click(R.id.btn_double);
        // A second 50 is taken at once: 1000 - 50 - 50.
        assertEquals("900", text(table, R.id.ss));
        assertEquals(3, cards(R.id.player));
        idle(600);
        assertTrue(shown(R.id.won));
        // Twice the doubled bet of 100: 900 + 200.
        assertEquals(1100, chips());
    }

    @Test
    public void doubleEndsTheRoundOnceOnABustAndWinsOnTwentyOne() {
        openTable(1000);
        // 12 doubles into the king for 22.
        deal("10", "2", "10", "7", "king");
        click(R.id.btn_double);
        idle(3600);
        // 1000 - 100, and the bust pays nothing.
        assertEquals(900, chips());
        assertEquals(2, PreferenceManager.getcard()); // one new round set out
        deal("5", "6", "10", "ace", "king");
        idle(300);
        click(R.id.btn_skip);
        // 5 and 6 double into the king for 21.
        click(R.id.btn_double);
        idle(600);
        assertTrue(shown(R.id.won));
        assertEquals(false, shown(R.id.lose) || shown(R.id.blackjack_win));
        assertEquals(1000, chips()); // 900 less twice 50, and twice 100 back
    }

    @Test
    public void surrenderReturnsHalfTheBet() {
        openTable(1000);
        // 16 against 17, surrendered before any draw.
        deal("10", "6", "10", "7");
        click(R.id.btn_surrender);
        idle(1100);
        assertTrue(shown(R.id.surrender));
        // Half the bet comes back: 950 + 25.
        assertEquals(975, chips());
    }

    @Test
    public void dealerAceOffersInsuranceThatCostsHalfTheBet() {
        openTable(1000);
        // The dealer's face-up card is the ace.
        deal("10", "9", "ace", "5");
        idle(300);
        assertTrue(shown(R.id.fram3));
        click(R.id.btn_insure);
        // Insurance is half of 50: 950 - 25.
        assertEquals(925, chips());
        assertEquals("925", text(table, R.id.ss));
        assertTrue(shown(R.id.fram2));
    }

    @Test
    public void skippingInsuranceCostsNothing() {
        openTable(1000);
        deal("10", "9", "ace", "5");
        idle(300);
        click(R.id.btn_skip);
        assertEquals(View.GONE, table.findViewById(R.id.fram3).getVisibility());
        assertTrue(shown(R.id.fram2));
        // Only the 50 bet has gone.
        assertEquals(950, chips());
    }

    @Test
    public void zeroBetShowsToast() {
        // With no chips, dealing is refused with a toast.
        openTable(0);
        click(R.id.btn_deal);
        assertEquals("Please Select Some Bet Value", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cards(R.id.player));
    }

    @Test
    public void betAboveTheChipsOpensTheOffScreen() {
        openTable(3);
        // With 3 chips the bet still shows 10, above what the player holds.
        assertEquals("10", text(table, R.id.bet_txt));
        click(R.id.btn_deal);
        assertStarted(table, Activity_Off.class);
        // Chips are untouched, since no round was dealt.
        assertEquals(3, chips());
    }

    @Test
    public void betButtonsStepDoubleAndCapAtTheChips() {
        openTable(700);
        click(R.id.btn_plus);
        assertEquals("100", text(table, R.id.bet_txt));
        // Index 3 holds 100, one step above the opening 50.
        assertEquals(3, PreferenceManager.getBetIndex());
        click(R.id.btn_minus);
        assertEquals("50", text(table, R.id.bet_txt));
        // btn_betxx doubles the bet: 50 to 100.
        click(R.id.btn_betxx);
        assertEquals("100", text(table, R.id.bet_txt));
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        assertEquals("500", text(table, R.id.bet_txt));
        click(R.id.btn_betxx);
        // Doubling 500 would give 1000, so the bet is capped at the 700 chips held.
        assertEquals("700", text(table, R.id.bet_txt));
    }

    @Test
    public void betListWrapsAfterItsLastValueInTheNextRound() {
        openTable(1000);
        deal("10", "9", "10", "6", "2");
        click(R.id.btn_stand);
        idle(3600);
        // the next round's list holds its five values once
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        assertEquals("500", text(table, R.id.bet_txt));
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        // From 500 at the end of the list, one step wraps to the start and the next step lands on
        // 20.
        assertEquals("20", text(table, R.id.bet_txt));
    }

    @Test
    public void betIndexPastTheNextTiersValuesTakesItsLast() {
        openTable(120000);
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        click(R.id.btn_plus);
        // Three steps up from the opening bet reach 50000 with 120000 chips.
        assertEquals("50000", text(table, R.id.bet_txt));
        deal("10", "6", "10", "7", "king");
        click(R.id.btn_hit);
        idle(3600);
        // The hit busts 16 with the king. With 70000 chips left, the saved index is past the next
        // list's end, so its last value, 20000, is shown.
        assertEquals("20000", text(table, R.id.bet_txt));
    }

    @Test
    public void clockPaysBonusesAtOneThreeSixAndTenMinutes() {
        openTable(0);
        idle(60_000);
        // The clock text is hours/minutes/seconds/milliseconds; one minute pays 500 and posts one
        // notification.
        assertEquals("0/1/0/0", text(table, R.id.clock));
        assertEquals(500, chips());
        assertEquals(1, shadowOf((NotificationManager) table.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
        idle(119_000);
        // At 179 seconds there is no new bonus yet.
        assertEquals(500, chips());
        idle(1_000);
        // The three-minute bonus adds 1000.
        assertEquals(1500, chips());
        idle(420_000);
        // At ten minutes, after the six- and ten-minute bonuses, the count reaches 5000 and the
        // view shows it.
        assertEquals(5000, chips());
        assertEquals("5000", text(table, R.id.ss));
        controller.destroy();
        // Destroying the table saves the elapsed milliseconds as the best time.
        assertEquals(TimerTest.counter, PreferenceManager.getBestTime());
    }

    @Test
    public void ratingDialogueOnTheFourthRound() {
        openTable(1000);
        for (int round = 1; round <= 3; round++) {
            assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
            deal("10", "6", "10", "7");
            click(R.id.btn_surrender);
            // Each surrender ends a round, and 3100 ms lets the next round be set out.
            idle(3100);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog is up once the fourth round is set out.
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(0);
        Intent store = shadowOf(table).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The positive button opens ACTION_VIEW on the store page for this package.
        assertTrue(store.getData().toString().endsWith("com.almevik.blackjack"));
    }

    @Test
    public void settingsSwitchSilencesSoundsAndHomeReturns() {
        openTable(1000);
        click(R.id.setting_game);
        Intent settings = shadowOf(table).getNextStartedActivity();
        assertEquals(Activity_Setting.class.getName(), settings.getComponent().getClassName());
        Activity_Setting setting = Robolectric.buildActivity(Activity_Setting.class, settings).setup().get();
        // The switch starts on by default, so one click turns sound off.
        setting.findViewById(R.id.setting_sound).performClick();
        setting.findViewById(R.id.setting_close).performClick();
        assertTrue(setting.isFinishing());
        SoundPool pool = ReflectionHelpers.getStaticField(Sound_Manager.class, "soundPool");
        shadowOf(pool).clearPlayed();
        click(R.id.btn_plus);
        // With sound off, the plus button's clip is not played.
        assertEquals(false, shadowOf(pool).wasResourcePlayed(R.raw.plus_minus));
        click(R.id.game_home);
        assertStarted(table, Activity_second.class);
        // Home starts the home screen and finishes the table.
        assertTrue(table.isFinishing());
    }
}
