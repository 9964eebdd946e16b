/*
 * Runs one blackjack table as a single Android screen. A round starts in phaseOne, which picks a
 * bet tier from the shown balance. Deal leads to phaseTwo, which deals two player cards, a dealer
 * up-card and a face-down card, and binds Hit, Stand, Double and Surrender to phaseThree,
 * phaseFour, ddouble and Surrenderd. Each outcome method writes the new balance under
 * "current_money" in the "mygame" preferences, shows a banner after a short delay, and calls
 * phaseOne again 3000 ms later. The stake leaves the stored balance at Deal time, so outcomes add
 * back stake plus winnings and a loss adds nothing. A static Handler takes TimerTest ticks to
 * update the clock and grant timed chip bonuses, and most buttons may load an interstitial ad at
 * random.
 */
package com.almevik.blackjack;

import android.animation.Animator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.card.Card;
import com.almevik.blackjack.card.Deck;
import com.almevik.blackjack.sound.RatingDialogue;
import com.almevik.blackjack.sound.Sound_Manager;
import com.almevik.blackjack.timer.TimerTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

/**
 * Serves as the click listener for the plus, minus, deal, 2x, insurance, skip, settings and home
 * controls registered in onCreate; the in-round action buttons get their own listeners in
 * phaseTwo.
 */
public class Activity_GamePlay extends Activity implements View.OnClickListener {
    ImageView deal, hit, stand, bet2x, setting, duble,
            surrender, insure_btn, insure_txt, won, lost, blackjack_win, black,
            home, skip;
    RelativeLayout plus, minus;
    TextView dealer_score, player_score, score_top, bett;
    TextView clock;
    private InterstitialAd interstitialAds;


    private ViewGroup player, dealer, table, fram2, dealer1, player1, player_scorer,
            dealer_scorer, bottom, fram3, blackjack, outerChips, win_los, surrrender, push, bet;

    private LinearLayout.LayoutParams bjChipsLayoutParams;
    private LinearLayout.LayoutParams bjGameRelativeParamsOriginal;
    private HashMap<ImageButton, TextView> chipsMap;

    private Sound_Manager sound_manager;

    private Deck gameDeck;
    /**
     * The player's hand and score, built with the balance read in onCreate; its card list is
     * cleared at the start of each round.
     */
    public Player_BlackJack currentPlayer;
    // holds and scores the dealer's cards, an ace 1 where 11 would go over 21
    private Player_BlackJack dealerHand = new Player_BlackJack(0);
    /**
     * Refers to the list held in dealerHand.currentCards when the field is set, so cards added
     * through dealerHand.addCard show up here; turnOverFaceDown relies on that order, with the
     * up-card at index 0 and the hidden card at index 1.
     */
    public ArrayList<Card> currentDealerCards = dealerHand.currentCards;

    /**
     * Suite number that makes onCreate load the R.array.cards names for the deck; it is also the
     * default when no suite is stored.
     */
    private static final int SUITE1 = 1;

    public int currentMoney;
    public int currentSuite;
    /**
     * Dealer total as last read from dealerHand; it counts the hidden card from the moment it is
     * dealt, although dealer_score shows that card only after the flip.
     */
    public int dealerScore = 0;
    private Card dealerHiddenCard;
    /**
     * Face image of the hidden card, resolved at deal time and used as the first layer of the flip
     * transition.
     */
    public Drawable hiddenDrawable;
    public int newTotalMoney;
    String drawableName1;

    /**
     * Set true by turnOverFaceDown and reset by phaseOne, so Hit, Stand and Double can skip a flip
     * that has already happened this round.
     */
    public boolean flipped;
    public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor prefEditor;
    public DisplayMetrics dm;
    public Display display;
    //==============Animation variable==========
    Animation pushDownIn, pushUpIn, pushRightIn, pushLeftIn, zoomIn, slide_down,
            zoomOut, slide_Up, right_Toleft, fad_out, pop, star,
            fade_out;
    Animator set;
    /**
     * Delay before an outcome clears the table and calls phaseOne; the outcome banner itself
     * appears after 500 ms, or after 1000 ms for a surrender.
     */
    private final int DEFAULT_END_DURATION_MS = 3000;
    /**
     * Read by each outcome's delayed reset; every outcome method sets it false before posting, so
     * the reset runs unless the flag is set true before the delay ends.
     */
    private boolean resetAlready;
    //=============Hander Variable=============
    public static Handler handler;
    /**
     * Bet values offered for the current balance tier, held as strings and refilled by phaseOne;
     * plus and minus step through the list by selectedBetIndex.
     */
    ArrayList<String> ids = new ArrayList<String>();
    /**
     * Index of the shown bet within ids; it starts at 2, the third value of a tier, and is saved
     * with PreferenceManager.putBetIndex on each change.
     */
    private int selectedBetIndex = 2;

    int money;
    int newMOney;
    public int dble_money;
    public int insure_money;
    public int surrender_money;
    int bestTime;
    public int tie_money;
    int savedBetIndex;
    int blackJack;
    /**
     * Guards the layout listener in onCreate so the first round is set up once, even though global
     * layout callbacks fire on every layout pass.
     */
    boolean once = true;
    private int startBetIndex;
    String storedUserText;

    //=================================================================================

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_play);
        initHandler();
        // Half of the launches start loading an interstitial ad right away, because nextInt(2)
        // yields 0 or 1.
        Random rand = new Random();
        int my_random_number = rand.nextInt(2);
        Log.e("newactvitiy", "newactivityl" + my_random_number);
        if (my_random_number==1){
            firsttimeloadad();
        }

        // Initiating sound manager in between whole game
        sound_manager = new Sound_Manager(getApplicationContext());
        // ---------All things are initialized here-----------
        mSharedPreferences = getSharedPreferences("mygame", MODE_PRIVATE);
        prefEditor = mSharedPreferences.edit();
        // Balance kept between sessions; 0 when nothing is stored yet.
        currentMoney = mSharedPreferences.getInt("current_money", 0);
        currentSuite = mSharedPreferences.getInt("current_suite", SUITE1);
        currentPlayer = new Player_BlackJack(currentMoney);

        storedUserText = LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.USER_TEXT);
        bestTime = PreferenceManager.getBestTime();
        // The bet index saved by an earlier session is read here, before the next line stores the
        // default 2, so the first round's phaseOne shows index 2 of its tier.
        startBetIndex = PreferenceManager.getBetIndex();
        Log.d("timerr", "-=-=-=-=-=-" + bestTime);
        PreferenceManager.putBetIndex(selectedBetIndex);
        // TimerTest posts its clock ticks to the Handler built by initHandler, which therefore has
        // to run before this point.
        TimerTest.getInstance().SetHandler(handler);
        TimerTest.getInstance().start();
        // -----------------------------------------------

        dealer_score = (TextView) findViewById(R.id.d);
        player_score = (TextView) findViewById(R.id.p);
        bett = (TextView) findViewById(R.id.bet_txt);
        score_top = (TextView) findViewById(R.id.ss);
        clock = (TextView) findViewById(R.id.clock);
        // The balance text also drives logic: phaseOne, Deal and 2x read it back with
        // Integer.parseInt, so it must hold only digits.
        score_top.setText("" + mSharedPreferences.getInt("current_money",0));

        plus = (RelativeLayout) findViewById(R.id.btn_plus);
        minus = (RelativeLayout) findViewById(R.id.btn_minus);
        deal = (ImageView) findViewById(R.id.btn_deal);
        bet2x = (ImageView) findViewById(R.id.btn_betxx);
        black = (ImageView) findViewById(R.id.blackkkk);
        setting = (ImageView) findViewById(R.id.setting_game);
        home = (ImageView) findViewById(R.id.game_home);

        duble = (ImageView) findViewById(R.id.btn_double);
        surrender = (ImageView) findViewById(R.id.btn_surrender);
        hit = (ImageView) findViewById(R.id.btn_hit);
        stand = (ImageView) findViewById(R.id.btn_stand);
        won = (ImageView) findViewById(R.id.won);
        lost = (ImageView) findViewById(R.id.lose);
        insure_txt = (ImageView) findViewById(R.id.insure_txt);
        insure_btn = (ImageView) findViewById(R.id.btn_insure);
        skip = (ImageView) findViewById(R.id.btn_skip);
        surrrender = (ViewGroup) findViewById(R.id.surrender);
        push = (ViewGroup) findViewById(R.id.push);
        bet = (ViewGroup) findViewById(R.id.bet);
        bottom = (ViewGroup) findViewById(R.id.bottom);
        fram2 = (ViewGroup) findViewById(R.id.fram2);
        fram3 = (ViewGroup) findViewById(R.id.fram3);
        player = (ViewGroup) findViewById(R.id.player);
        dealer = (ViewGroup) findViewById(R.id.dealder);
        table = (ViewGroup) findViewById(R.id.dd);
        dealer1 = (ViewGroup) findViewById(R.id.dealder1);
        player1 = (ViewGroup) findViewById(R.id.player1);
        dealer_scorer = (ViewGroup) findViewById(R.id.dealer_scorer);
        player_scorer = (ViewGroup) findViewById(R.id.player_scorer);
        blackjack_win = (ImageView) findViewById(R.id.blackjack_win);
        win_los = (ViewGroup) findViewById(R.id.win_scratch);

        // Cards animate in from the side; turning off clipping lets them draw outside their hand
        // containers while they move.
        player.setClipChildren(false);
        dealer.setClipChildren(false);

        Typeface face = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
        bett.setTypeface(face);
        score_top.setTypeface(face);
        dealer_score.setTypeface(face);
        player_score.setTypeface(face);

        slide_down = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        fad_out = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fad_in);

        plus.setOnClickListener(this);
        minus.setOnClickListener(this);
        deal.setOnClickListener(this);
        bet2x.setOnClickListener(this);
        insure_btn.setOnClickListener(this);
        skip.setOnClickListener(this);
        setting.setOnClickListener(this);
        home.setOnClickListener(this);

        pushDownIn = AnimationUtils.loadAnimation(this, R.anim.push_down_in);
        pushUpIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
        pushRightIn = AnimationUtils.loadAnimation(this, R.anim.push_right_in);
        pushLeftIn = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
        zoomIn = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        zoomOut = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
        slide_Up = AnimationUtils.loadAnimation(this, R.anim.slide_up);
        right_Toleft = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
        pop = AnimationUtils.loadAnimation(this, R.anim.pop_out);
        star = AnimationUtils.loadAnimation(this, R.anim.star_anim);
        fade_out = AnimationUtils.loadAnimation(this, R.anim.fad_out);

        display = getWindowManager().getDefaultDisplay();
        dm = new DisplayMetrics();
        display.getMetrics(dm);

        String cards[] = new String[0];
        chipsMap = new HashMap<ImageButton, TextView>();

        // Only suite 1 loads card names; for any other stored suite the deck is built from an
        // empty name array.
        if (currentSuite == SUITE1) {
            cards = getResources().getStringArray(R.array.cards);
        }

        // The deck takes the card names and suite number once here; phaseOne resets and reshuffles
        // it for each round.
        gameDeck = new Deck(getApplicationContext(), "blackjack", cards, currentSuite);

        // The first round needs the table measured, so setup waits for a global layout pass and
        // then another 500 ms before calling phaseOne.
        table.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (once) {
                            once = false;
                            // Two copies of the table's layout parameters with width 0, so a
                            // LinearLayout sizes them by weight: half of the row for the table and
                            // a quarter for chips.
                            bjGameRelativeParamsOriginal = new LinearLayout.LayoutParams(table.getLayoutParams());
                            bjGameRelativeParamsOriginal.weight = 0.5f;
                            bjGameRelativeParamsOriginal.width = 0;

                            bjChipsLayoutParams = new LinearLayout.LayoutParams(table.getLayoutParams());
                            bjChipsLayoutParams.weight = 0.25f;
                            bjChipsLayoutParams.width = 0;
                            phaseOne();
                        }
                    }
                }, 500);
            }
        });
    }

    /**
     * Builds the static handler that receives TimerTest messages; only what == 3 is handled, and
     * its obj text holds hours/minutes/seconds/milliseconds separated by '/'.
     */
    public void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 3) {
                    clock.setText(msg.obj.toString());
                    // The tick text has to split into at least four parts; fewer would throw
                    // ArrayIndexOutOfBoundsException on the lines below.
                    String ss[] = msg.obj.toString().split("/");
                    String hours = ss[0];
                    String minutes = ss[1];
                    String seconds = ss[2];
                    String mseconds = ss[3];
                    System.out.println("====>timerparts " + mseconds);

                    // A bonus is paid only on a tick whose minutes, seconds and milliseconds read
                    // exactly 1:00:000, 3:00:000, 6:00:000 or 10:00:000, and the hours part is not
                    // compared. Each bonus (500, 1000, 1500 or 2000) is added to the stored
                    // balance, committed, shown in score_top and followed by a notification.
                    if (Integer.parseInt(minutes) == 1 && Integer.parseInt(seconds) == 0 && Integer.parseInt(mseconds) == 0) {
                        newMOney = mSharedPreferences.getInt("current_money", 0)+500;
                        prefEditor.putInt("current_money", newMOney);
                        prefEditor.commit();
                        score_top.setText("" + newMOney);
                        Notify();

                    } else if (Integer.parseInt(minutes) == 3 && Integer.parseInt(seconds) == 0 && Integer.parseInt(mseconds) == 0) {
                        newMOney = mSharedPreferences.getInt("current_money", 0)+1000;
                        prefEditor.putInt("current_money", newMOney);
                        prefEditor.commit();
                        score_top.setText("" + newMOney);
                        Notify();

                    } else if (Integer.parseInt(minutes) == 6 && Integer.parseInt(seconds) == 0 && Integer.parseInt(mseconds) == 0) {
                        newMOney = mSharedPreferences.getInt("current_money", 0)+1500;
                        prefEditor.putInt("current_money", newMOney);
                        prefEditor.commit();
                        score_top.setText("" + newMOney);
                        Notify();

                    } else if (Integer.parseInt(minutes) == 10 && Integer.parseInt(seconds) == 0 && Integer.parseInt(mseconds) == 0) {
                        newMOney = mSharedPreferences.getInt("current_money", 0)+2000;
                        prefEditor.putInt("current_money", newMOney);
                        prefEditor.commit();
                        score_top.setText("" + newMOney);
                        Notify();
                    }
                }
                // Returning false leaves the message unconsumed, so Handler's own handleMessage
                // still runs after this callback.
                return false;
            }
        });
    }

    /**
     * Starts a round: clears the table and both hands, reshuffles the deck, hides the play views
     * and fills ids with the bet tier that matches the balance in score_top. It runs once after
     * the first layout and then from the delayed reset of every outcome.
     */
    private void phaseOne() {
        // Reset score back to zero.
        resetScoreViews();
        //New Deck initialization.
        gameDeck.resetCards();
        gameDeck.shuffle();
        gameDeck.resetCardImages();

        // clear dealer and player's cards
        currentDealerCards.clear();
        // The player's hand is cleared through its own list, and dealerHand is cleared through the
        // shared currentDealerCards list above.
        currentPlayer.currentCards.clear();

        //---Radeem Rating Dialogue  Start-----
        int dealt = PreferenceManager.getcard();
        System.out.println("==============>"+dealt);
        try {
            dealer.removeAllViews();
        } catch (Exception e) {
        }

        // Rounds are counted in PreferenceManager's card counter; the rating dialogue opens when
        // the value read is 3, which is the fourth round since the home button last set it to 0.
        int cardCount = PreferenceManager.getcard();
        PreferenceManager.putcard(cardCount + 1);
        if (cardCount == 3) {
            RatingDialogue rtdailogue = new RatingDialogue(this);
            rtdailogue.displayDialogue();
        }
        System.out.println("===================>"+cardCount);
        ///------------------end---------------------

        insure_txt.setVisibility(View.GONE);
        fram3.setVisibility(View.GONE);
        black.setVisibility(View.VISIBLE);
        // The index restored from storage picks the bet shown this round; it is clamped to the
        // tier size at the end of this method.
        savedBetIndex = PreferenceManager.getBetIndex();
        System.out.println(">>>>>==>>>" + selectedBetIndex);

        dealer.setVisibility(View.GONE);
        player.setVisibility(View.GONE);
        dealer_score.setVisibility(View.GONE);
        player_score.setVisibility(View.GONE);
        // Reset dealer score back to zero
        dealerScore = 0;
        // The betting bar slides up while the hands stay hidden until Deal calls phaseTwo.
        bottom.setVisibility(View.VISIBLE);
        bottom.startAnimation(slide_Up);
        fram2.setVisibility(View.GONE);

        // Double and surrender are offered again each round, because a hit hides them.
        surrender.setVisibility(View.VISIBLE);
        duble.setVisibility(View.VISIBLE);
        flipped = false;
        ids.clear();

        // The tier ranges share their edge values and the first match wins, so a balance of
        // exactly 300 gets the 5..50 tier and 1000 gets the 10..500 tier. A balance of 0 or below
        // matches no branch, which leaves ids empty and the bet text unchanged.
        if (Integer.parseInt(score_top.getText().toString()) >= 1 && Integer.parseInt(score_top.getText().toString()) <= 300) {
            // Adding 5 Integer Bet in Text View.

            ids.add("5");
            ids.add("8");
            ids.add("10");
            ids.add("20");
            ids.add("50");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 300 && Integer.parseInt(score_top.getText().toString()) <= 1000) {
            // Adding 10 Integer Bet in Text View.

            ids.add("10");
            ids.add("20");
            ids.add("50");
            ids.add("100");
            ids.add("500");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 1000 && Integer.parseInt(score_top.getText().toString()) <= 5000) {
            // Adding 50 Integer Bet in Text View.

            ids.add("50");
            ids.add("100");
            ids.add("200");
            ids.add("500");
            ids.add("1000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 5000 && Integer.parseInt(score_top.getText().toString()) <= 10000) {
            // Adding 100 Integer Bet in Text View.

            ids.add("100");
            ids.add("200");
            ids.add("500");
            ids.add("1000");
            ids.add("2000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 10000 && Integer.parseInt(score_top.getText().toString()) <= 50000) {
            // Adding 500 Integer Bet in Text View.

            ids.add("500");
            ids.add("1000");
            ids.add("5000");
            ids.add("8000");
            ids.add("10000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 50000 && Integer.parseInt(score_top.getText().toString()) <= 100000) {
            // Adding 1000 Integer Bet in Text View.

            ids.add("1000");
            ids.add("5000");
            ids.add("10000");
            ids.add("15000");
            ids.add("20000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 100000 && Integer.parseInt(score_top.getText().toString()) <= 1000000) {
            // Adding 5000 Integer Bet in Text View.

            ids.add("5000");
            ids.add("10000");
            ids.add("20000");
            ids.add("25000");
            ids.add("30000");
            ids.add("50000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 1000000 && Integer.parseInt(score_top.getText().toString()) <= 5000000) {
            // Adding 20000 Integer Bet in Text View.

            ids.add("20000");
            ids.add("25000");
            ids.add("30000");
            ids.add("50000");
            ids.add("100000");
            ids.add("150000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 5000000 && Integer.parseInt(score_top.getText().toString()) <= 10000000) {
            // Adding 50000 Integer Bet in Text View.

            ids.add("50000");
            ids.add("100000");
            ids.add("200000");
            ids.add("500000");
            ids.add("800000");
            ids.add("1000000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 10000000 && Integer.parseInt(score_top.getText().toString()) <= 50000000) {
            // Adding 500000 Integer Bet in Text View.

            ids.add("500000");
            ids.add("800000");
            ids.add("1000000");
            ids.add("1200000");
            ids.add("1500000");
            ids.add("2000000");
        } else if (Integer.parseInt(score_top.getText().toString()) >= 50000000) {
            // Adding 1000000 Integer Bet in Text View.

            ids.add("1000000");
            ids.add("2000000");
            ids.add("3000000");
            ids.add("4000000");
            ids.add("5000000");
        }
        // the saved index stops at this tier's last bet
        if (!ids.isEmpty()) {
            // Example: a savedBetIndex of 5 with a five-value tier reads index min(5, 4) = 4, the
            // tier's largest bet.
            bett.setText(ids.get(Math.min(savedBetIndex, ids.size() - 1)));
        }

    }

    //    Sharing The Cards For Dealer and Player.
    private void phaseTwo() {
        // Runs after Deal has taken the stake: it hides the betting bar, shows both hands and
        // scores, deals the opening cards and binds the four action buttons, replacing any
        // listeners left from an earlier round.
        bottom.setVisibility(View.GONE);
        bottom.startAnimation(slide_down);
        bet.startAnimation(slide_down);
        bet.setVisibility(View.GONE);
        fram2.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        dealer.setVisibility(View.VISIBLE);
        dealer1.setVisibility(View.VISIBLE);
        player1.setVisibility(View.VISIBLE);
        dealer_score.setVisibility(View.VISIBLE);
        player_score.setVisibility(View.VISIBLE);
        dealer_scorer.startAnimation(zoomIn);
        player_scorer.startAnimation(zoomIn);
        player_scorer.setVisibility(View.VISIBLE);
        dealer_scorer.setVisibility(View.VISIBLE);

        duble.startAnimation(fad_out);
        surrender.startAnimation(fad_out);
        hit.startAnimation(fad_out);
        stand.startAnimation(fad_out);
         /*Sharing The Cards For Player and Dealer */
        addNewCard("player");
        addNewCard("player");
        addNewCard("dealer");
        addFaceDownCard();
        hit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //-----INTERSITIAL ADDS-----------------
                Random rand = new Random();
                int my_random_number = rand.nextInt(5);
                Log.e("newactvitiy", "newactivityl" + my_random_number);
                if (my_random_number==1){
                    firsttimeloadad();
                }

                System.out.println("Hit_Clik");
                Sound_Manager.Button_Click();
                // After a hit, doubling and surrendering are no longer offered this round.
                surrender.startAnimation(fade_out);
                surrender.setVisibility(View.GONE);
                duble.startAnimation(fade_out);
                duble.setVisibility(View.GONE);
                phaseThree();

            }
        });

        stand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rand = new Random();
                int my_random_number = rand.nextInt(5);
                Log.e("newactvitiy", "newactivityl" + my_random_number);
                if (my_random_number==1){
                    firsttimeloadad();
                }
                Sound_Manager.Button_Click();
                // Stand hands play to the dealer; the action row is hidden because phaseFour
                // settles the round.
                phaseFour();
                fram2.setVisibility(View.GONE);

            }
        });
        surrender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rand = new Random();
                int my_random_number = rand.nextInt(5);
                Log.e("newactvitiy", "newactivityl" + my_random_number);
                if (my_random_number==1){
                    firsttimeloadad();
                }
                Sound_Manager.Button_Click();
                System.out.println("This is surrender");
                // Surrender settles the round at once, with half the stake returned.
                Surrenderd();
                fram2.setVisibility(View.GONE);

            }
        });
        duble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Random rand = new Random();
                int my_random_number = rand.nextInt(5);
                Log.e("newactvitiy", "newactivityl" + my_random_number);
                if (my_random_number==1){
                    firsttimeloadad();
                }

                Sound_Manager.Button_Click();
                // Double takes a second stake, draws exactly one player card and settles.
                ddouble();
                fram2.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Deals the dealer's hidden card. The view shows the card back, while the card's face drawable
     * is looked up now and kept in hiddenDrawable for the later flip. The card joins dealerHand at
     * once, so dealerScore counts it while the score text still shows only the up-card.
     */
    private void addFaceDownCard() {
        dealerHiddenCard = gameDeck.getTopCard();
        ImageButton tempCardImage = new ImageButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        tempCardImage.setBackground(getResources().getDrawable(R.drawable.back_card));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float scaleFactor = displayMetrics.density;
        float widthDp = displayMetrics.widthPixels / scaleFactor;
        float heightDp = displayMetrics.heightPixels / scaleFactor;
        // The card is sized to 36% of the screen width and 30% of its height in dp, and those
        // figures are applied as pixel counts; for example, a 1080 px wide screen at density 3 is
        // 360 dp wide, giving a width of 129.
        layoutParams.width = (int) (widthDp * 0.36);
        layoutParams.height = (int) (heightDp * 0.30);
        // Drawable names follow suite_value_suiteN, built from Card.getSuite, Card.getStringValue
        // and the deck's suite number; getIdentifier returns 0 when no such drawable exists, and
        // getDrawable then throws Resources.NotFoundException.
        drawableName1 = dealerHiddenCard.getSuite() + "_" + dealerHiddenCard.getStringValue() + "_suite" + gameDeck.getCurrentSuite();
        hiddenDrawable = getResources().getDrawable(getResources().getIdentifier(drawableName1, "drawable", getPackageName()));
        Log.e("IMG"," >> "+ dealerHiddenCard);
        tempCardImage.setLayoutParams(layoutParams);
        dealer.addView(tempCardImage);

        dealerHand.addCard(dealerHiddenCard);
        dealerScore = dealerHand.getCurrentHandScore();
         // Animation set.....
        tempCardImage.startAnimation(pushLeftIn);

    }

    /**
     * Deals the top card to the named side: it sizes and skins the card's own ImageButton, adds it
     * to that side's view and hand, updates the score text and plays the card sound. A string
     * other than "player" or "dealer" (case ignored) still takes a card from the deck but places
     * it nowhere.
     */
    private void addNewCard(String layoutPlayerOrDealer) {
        Card tempCard = gameDeck.getTopCard();
        ImageButton tempCardImage = tempCard.getImage();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float scaleFactor = displayMetrics.density;
        float widthDp = displayMetrics.widthPixels / scaleFactor;
        float heightDp = displayMetrics.heightPixels / scaleFactor;
        layoutParams.width = (int) (widthDp * 0.36);
        layoutParams.height = (int) (heightDp * 0.30);
        tempCardImage.setLayoutParams(layoutParams);

        final float scale = dm.density;
        // The max width comes from the height left after 385 dp of other layout, halved, scaled
        // back to pixels and multiplied by 0.737. Example: 1920 px tall at density 3 is 640 dp;
        // (640 - 385) / 2 = 127.5, times 3 rounds to 383, so the max width is round(282.3) = 282.
        int heightCardLayout = Math.round((((dm.heightPixels / dm.density) - 385) / 2) * scale);
        tempCardImage.setMaxWidth(Math.round((float) (heightCardLayout * 0.737)));

        String drawableName = tempCard.getSuite() + "_" + tempCard.getStringValue() + "_suite" + gameDeck.getCurrentSuite();
        tempCardImage.setBackground(getResources().getDrawable(
                getResources().getIdentifier(drawableName, "drawable", getPackageName())));

        if (layoutPlayerOrDealer.equalsIgnoreCase("player")) {
            player.addView(tempCardImage);
            currentPlayer.addCard(tempCard);
            player_score.setText("" + currentPlayer.getCurrentHandScore());
              // Animation set
            tempCardImage.startAnimation(pushLeftIn);
            Sound_Manager.Card_Sound();

            // Two cards totalling 21 is a natural blackjack; BlackJack pays it at 3:2 without
            // waiting for Stand.
            if (currentPlayer.getCurrentHandScore() == 21 && currentPlayer.currentCards.size() == 2) {

                BlackJack();

                System.out.println("-=-=-=> win 3");
                fram2.setVisibility(View.GONE);
            }
        } else if (layoutPlayerOrDealer.equalsIgnoreCase("dealer")) {
            dealer.addView(tempCardImage);
            dealerHand.addCard(tempCard);
            dealerScore = dealerHand.getCurrentHandScore();
            dealer_score.setText("" + dealerScore);
            tempCardImage.startAnimation(pushLeftIn);
            Sound_Manager.Card_Sound();

            // Check ACE CARD
            if (dealerScore == 11) {
                System.out.println("-->This_is_ace");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        insure_txt.setVisibility(View.VISIBLE);
                        black.setVisibility(View.GONE);
                        fram3.setVisibility(View.VISIBLE);
                        fram2.setVisibility(View.GONE);

                    }
                }, 200);
            }

        }
        if (currentPlayer.getCurrentHandScore() == 21 && currentPlayer.currentCards.size() == 2) {
            BlackJack();
            System.out.println("-=-=-=> win 3");
            fram2.setVisibility(View.GONE);
        }

    }

    private void resetScoreViews() {
        player_score.setText("0");
        dealer_score.setText("0");
    }

    /**
     * Settles a loss. The stake already left the balance at Deal, so the stored balance is written
     * back unchanged and kept in newTotalMoney for the score text.
     */
    private void loseGame() {
        resetAlready = false;
        newTotalMoney = mSharedPreferences.getInt("current_money", 0);
        prefEditor.putInt("current_money", newTotalMoney);
        prefEditor.commit();
        currentPlayer.setCurrentHandScore(0);
        // The lost banner appears after 500 ms and the table resets after 3000 ms; phaseOne
        // chooses the next bet tier from score_top before the last line of the reset writes the
        // new balance into it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                win_los.setVisibility(View.VISIBLE);
                lost.setVisibility(View.VISIBLE);
                lost.startAnimation(pop);
                insure_txt.setVisibility(View.GONE);
                fram3.setVisibility(View.GONE);
                Sound_Manager.Loss_Sound();
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!resetAlready) {
                    phaseOne();
                    resetScoreViews();
                    win_los.setVisibility(View.GONE);
                    lost.setVisibility(View.GONE);
                    bet.startAnimation(slide_Up);
                    bet.setVisibility(View.VISIBLE);
                    dealer_scorer.startAnimation(zoomOut);
                    player_scorer.startAnimation(zoomOut);
                    score_top.setText("" + newTotalMoney);

                }

            }
        }, DEFAULT_END_DURATION_MS);

    }

    /**
     * Pays a win as twice the shown bet, the returned stake plus an equal amount; a 50 bet adds
     * 100 to the stored balance. After a double, the bet text already holds the doubled stake.
     */
    private void winGame() {
        resetAlready = false;
        newTotalMoney = mSharedPreferences.getInt("current_money", 0)
                + Integer.parseInt(bett.getText().toString())
                + Integer.parseInt(bett.getText().toString());
        prefEditor.putInt("current_money", newTotalMoney);
        prefEditor.commit();
        currentPlayer.setCurrentHandScore(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                won.setVisibility(View.VISIBLE);
                win_los.setVisibility(View.VISIBLE);

                won.startAnimation(pop);
                Sound_Manager.Win_Sound();
                insure_txt.setVisibility(View.GONE);
                fram3.setVisibility(View.GONE);

            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!resetAlready) {
                    phaseOne();
                    resetScoreViews();
                    win_los.setVisibility(View.GONE);
                    won.setVisibility(View.GONE);
                    bet.startAnimation(slide_Up);
                    bet.setVisibility(View.VISIBLE);
                    dealer_scorer.startAnimation(zoomOut);
                    player_scorer.startAnimation(zoomOut);
                    score_top.setText("" + newTotalMoney);
                }

            }
        }, DEFAULT_END_DURATION_MS);
    }

    /**
     * Pays a natural at 3:2: twice the bet plus half the bet, with integer division on the half. A
     * 50 bet adds 125, and a 5 bet adds 5 + 5 + 2 = 12.
     */
    private void BlackJack() {
        resetAlready = false;
        blackJack = mSharedPreferences.getInt("current_money", 0)
                + Integer.parseInt(bett.getText().toString())
                + Integer.parseInt(bett.getText().toString())
                + Integer.parseInt(bett.getText().toString()) / 2;
        prefEditor.putInt("current_money", blackJack);
        prefEditor.commit();
        currentPlayer.setCurrentHandScore(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                win_los.setVisibility(View.VISIBLE);
                blackjack_win.setVisibility(View.VISIBLE);
                blackjack_win.startAnimation(zoomIn);
                insure_txt.setVisibility(View.GONE);
                fram3.setVisibility(View.GONE);
                Sound_Manager.Win_Sound();
            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!resetAlready) {
                    phaseOne();
                    resetScoreViews();
                    win_los.setVisibility(View.GONE);
                    blackjack_win.clearAnimation();
                    // INVISIBLE keeps the blackjack banner's space in its layout, unlike the GONE
                    // used for the other banners.
                    blackjack_win.setVisibility(View.INVISIBLE);
                    bet.startAnimation(slide_Up);
                    bet.setVisibility(View.VISIBLE);
                    dealer_scorer.startAnimation(zoomOut);
                    player_scorer.startAnimation(zoomOut);
                    score_top.setText("" + blackJack);

                }

            }
        }, DEFAULT_END_DURATION_MS);
    }

    /**
     * A push returns only the stake: the shown bet is added back to the stored balance, so a 50
     * bet adds 50.
     */
    private void tieGame() {
        resetAlready = false;
        tie_money = mSharedPreferences.getInt("current_money", 0)
                + Integer.parseInt(bett.getText().toString());
        prefEditor.putInt("current_money", tie_money);
        prefEditor.commit();

        currentPlayer.setCurrentHandScore(0);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                push.setVisibility(View.VISIBLE);
                push.startAnimation(right_Toleft);
                insure_txt.setVisibility(View.GONE);
                fram3.setVisibility(View.GONE);

            }
        }, 500);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!resetAlready) {
                    phaseOne();
                    resetScoreViews();
                    push.setVisibility(View.GONE);
                    bet.startAnimation(slide_Up);
                    bet.setVisibility(View.VISIBLE);
                    dealer_scorer.startAnimation(zoomOut);
                    player_scorer.startAnimation(zoomOut);
                    score_top.setText("" + tie_money);

                }

            }
        }, DEFAULT_END_DURATION_MS);

    }

    /**
     * Handles Hit: it draws one card while the total is under 21, then settles at exactly 21 as a
     * win or above 21 as a bust; a total still under 21 leaves the round open for another hit or a
     * stand.
     */
    private void phaseThree() {
        // Check to see if the player has 21 or if they have gone over 21.
        // Either way, flip over the dealer's hidden card.
        if (currentPlayer.getCurrentHandScore() < 21) {
            addNewCard("player");
        }

        if (currentPlayer.getCurrentHandScore() == 21) {
            if (!flipped) {
                System.out.println("-=-=-=> win 1");
            }
            // The dealer card is turned over before settling, so the full dealer hand is on screen
            // while the banner shows.
            turnOverFaceDown();
            winGame();
        } else if (currentPlayer.getCurrentHandScore() > 21) {
            if (!flipped) {
                turnOverFaceDown();
            }
            loseGame();
            fram2.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the hidden dealer card. It builds a new ImageButton whose background is a
     * TransitionDrawable from hiddenDrawable to the card's face drawable, gives it to the hidden
     * Card, and rebuilds the dealer row from currentDealerCards.
     */
    private void turnOverFaceDown() {
        // dealerScore already counts the hidden card, so this is when its value first appears in
        // the score text.
        dealer_score.setText("" + dealerScore);
        Sound_Manager.Card_Sound();
        String faceDown_Suite = dealerHiddenCard.getSuite();
        String faceDown_StringVal = dealerHiddenCard.getStringValue();
        int faceDownSuiteNum = gameDeck.getCurrentSuite();
        // Prepare new button
        ImageButton tempCardImage = new ImageButton(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float scaleFactor = displayMetrics.density;
        float widthDp = displayMetrics.widthPixels / scaleFactor;
        float heightDp = displayMetrics.heightPixels / scaleFactor;
        layoutParams.width = (int) (widthDp * 0.36);
        layoutParams.height = (int) (heightDp * 0.30);
        tempCardImage.setLayoutParams(layoutParams);

        final float scale = dm.density;
        int heightCardLayout = Math.round((((dm.heightPixels / dm.density) - 385) / 2) * scale);
        tempCardImage.setMaxWidth(Math.round((float) (heightCardLayout * 0.737)));

        String drawableName = faceDown_Suite + "_" + faceDown_StringVal + "_suite" + faceDownSuiteNum;

        Drawable tempCardDrawable = getResources().getDrawable(
                getResources().getIdentifier(drawableName, "drawable", getPackageName()));
        TransitionDrawable turnUp = new TransitionDrawable(new Drawable[]{hiddenDrawable,
                tempCardDrawable});

        tempCardImage.setBackground(turnUp);

        dealerHiddenCard.setImage(tempCardImage);
        // All dealer views are removed and re-added from the card list, so the hidden card's new
        // ImageButton takes the place of the card-back view added by addFaceDownCard.
        dealer.removeAllViews();
        int tempSize = currentDealerCards.size();
        for (int i = 0; i < tempSize; i++) {
            dealer.addView(currentDealerCards.get(i).getImage());
            // Index 1 is the hidden card, given the deal order of up-card then face-down card; its
            // cross-fade runs over 1000 ms.
            if (i == 1) {
                turnUp.startTransition(1000);

            }
        }
        flipped = true;

    }

    /**
     * Handles Stand: it reveals the hidden card, lets the dealer draw while under 17, then
     * compares totals.
     */
    private void phaseFour() {
        // Flip face down card first.
        if (!flipped) {
            turnOverFaceDown();
        }
        // The dealer stands on 17 or more; each addNewCard call refreshes dealerScore from
        // dealerHand, which is what ends this loop.
        while (dealerScore < 17) {
            System.out.println(">>>>>>>>>> call 1");
            addNewCard("dealer");
        }

        // Outcome rules: a dealer over 21 is a player win; a dealer total from 17 to 20 is
        // compared with the player's, where higher wins and equal pushes; a dealer 21 is a loss.
        // For example, dealer 19 against player 18 calls loseGame.
        if (dealerScore > 21) {
            winGame();
        } else if (dealerScore >= 17 && dealerScore < 21) {

            if (dealerScore > currentPlayer.getCurrentHandScore()) {
                loseGame();
            }
            if (dealerScore < currentPlayer.getCurrentHandScore()) {
                winGame();
            }
            if (dealerScore == currentPlayer.getCurrentHandScore()) {
                tieGame();
            }

        } else if (dealerScore == 21) {
            loseGame();
        }
    }

    /**
     * Settles a doubled hand. It flips the dealer card first, gives the player one card, settles
     * at once on 21 or a bust, and otherwise plays the dealer out to 17 as phaseFour does. The
     * checks after the dealer loop are separate ifs, not an else chain.
     */
    private void phaseFour_Double() {
        if (!flipped) {
            turnOverFaceDown();
        }

        if (currentPlayer.getCurrentHandScore() < 21) {
            addNewCard("player");
        }

        // These returns stop the dealer from drawing once the player's hand is already settled.
        if (currentPlayer.getCurrentHandScore() == 21) {
            System.out.println("-=-=-=> win 2");
            winGame();
            return;
        }
        if (currentPlayer.getCurrentHandScore() > 21) {
            loseGame();
            return;
        }
        while (dealerScore < 17) {
            addNewCard("dealer");
        }
        if (dealerScore == 21) {
            loseGame();
        }
        if (dealerScore > currentPlayer.getCurrentHandScore()
                && dealerScore < 21) {
            loseGame();
        }
        if (dealerScore > 21) {
            winGame();
        }
        if (currentPlayer.getCurrentHandScore() > dealerScore
                && currentPlayer.getCurrentHandScore() < 21) {
            winGame();
        }
        if (dealerScore == currentPlayer.getCurrentHandScore()) {
            tieGame();
        }
    }

    @Override
    public void onClick(View v) {
        // Plus wraps past the last value back to the first: with five values, index 4 + 1 becomes
        // 0.
        if (v == plus) {
            selectedBetIndex += 1;
            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }
            Sound_Manager.Plus_Minus();
            if (selectedBetIndex >= ids.size()) {
                selectedBetIndex = 0;
            }
            // ids is empty when the balance matched no tier; this check then leaves the bet text
            // as it was.
            if (selectedBetIndex < ids.size()) {
                bett.setText(ids.get(selectedBetIndex));
            }
            System.out.println(">>>>>==>>>a " + selectedBetIndex);
            PreferenceManager.putBetIndex(selectedBetIndex);
        } else if (v == minus) {
            selectedBetIndex -= 1;
            // Never go below the first bet value
            if (selectedBetIndex < 0) {
                selectedBetIndex = 0;
            }
            Sound_Manager.Plus_Minus();
            if (selectedBetIndex < ids.size()) {
                bett.setText(ids.get(selectedBetIndex));
            }
            System.out.println(">>>>>==>>>b " + selectedBetIndex);
            PreferenceManager.putBetIndex(selectedBetIndex);
        } else if (v == deal) {
            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }

            Sound_Manager.Button_Click();

            // Deal checks the shown bet against the shown balance. A bet above the balance opens
            // Activity_Off instead of dealing, a bet of 0 or less shows a toast, and any other bet
            // has its stake taken before phaseTwo deals.
            if (Integer.parseInt(bett.getText().toString()) > Integer
                    .parseInt(score_top.getText().toString())) {
                System.out.println("----->Not Click");
                Intent ii = new Intent(getApplicationContext(),
                        Activity_Off.class);
                startActivity(ii);
            }
            else if (Integer.parseInt(bett.getText().toString())<=0){
                Toast.makeText(getApplicationContext(),"Please Select Some Bet Value",Toast.LENGTH_SHORT).show();


            }
            else if (Integer.parseInt(bett.getText().toString())>0){
                // updateMoney lowers the shown balance and puts the amount on the shared editor
                // without committing. getInt below still reads the committed value, and the later
                // put to the same key replaces the earlier one, so the commit stores the balance
                // minus one bet.
                updateMoney();
                money = mSharedPreferences.getInt("current_money", 0)
                        - Integer.parseInt(bett.getText().toString());
                prefEditor.putInt("current_money", money);
                prefEditor.commit();
                phaseTwo();
                    System.out.println("== Click");

            }

        } else if (v == bet2x) {
            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }

            Sound_Manager.Button_Click();
            int scoreval = Integer.parseInt(score_top.getText().toString());
            int betval = Integer.parseInt(bett.getText().toString());
            Log.e("OldVal", ">> "+betval);
            // 2x doubles the shown bet but caps it at the balance: with a balance of 120 and a bet
            // of 100, the doubled 200 exceeds 120, so 120 is shown.
            betval = betval * 2;
            Log.e("NEwVal", ">> "+betval);

            if (scoreval <= betval) {
                bett.setText(Integer.toString(scoreval));
            } else {
                bett.setText(Integer.toString(betval));
            }

        } else if (v == insure_btn) {
            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }

            Sound_Manager.Button_Click();
            // Insurance costs half the shown bet, with integer division, taken from the stored
            // balance at once; a 50 bet costs 25. The action row then returns in place of the
            // insurance panel.
            insure_money = mSharedPreferences.getInt("current_money", 0)
                    - Integer.parseInt(bett.getText().toString()) / 2;
            prefEditor.putInt("current_money", insure_money);
            prefEditor.commit();
            score_top.setText("" + insure_money);
            fram3.setVisibility(View.GONE);
            fram2.setVisibility(View.VISIBLE);
            insure_txt.setVisibility(View.GONE);
            black.setVisibility(View.VISIBLE);
        } else if (v == skip) {
            // Skip declines insurance at no cost and returns to the action row.
            Sound_Manager.Button_Click();
            fram3.setVisibility(View.GONE);
            fram2.setVisibility(View.VISIBLE);
            insure_txt.setVisibility(View.GONE);
            black.setVisibility(View.VISIBLE);
        } else if (v == setting) {
            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }

            Sound_Manager.Button_Click();
            Intent i = new Intent(getApplicationContext(),
                    Activity_Setting.class);
            startActivity(i);

        } else if (v == home) {

            Random rand = new Random();
            int my_random_number = rand.nextInt(5);
            Log.e("newactvitiy", "newactivityl" + my_random_number);
            if (my_random_number==1){
                firsttimeloadad();
            }
            // Leaving through home resets the rating dialogue's round counter and finishes this
            // activity, which is the way out because the back button is disabled.
            PreferenceManager.putcard(0);
            Sound_Manager.Button_Click();
            Intent i = new Intent(getApplicationContext(),
                    Activity_second.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Takes a second stake equal to the current bet and shows the doubled bet, so later payouts
     * use it, then resolves through phaseFour_Double. With a bet of 50, the balance drops another
     * 50, the bet shows 100, and a win pays 200.
     */
    private void ddouble() {
        dble_money = mSharedPreferences.getInt("current_money", 0)
                - Integer.parseInt(bett.getText().toString());

        prefEditor.putInt("current_money", dble_money);
        prefEditor.commit();
        score_top.setText("" + dble_money);
        bett.setText("" + 2 * Integer.parseInt(bett.getText().toString()));
        insure_txt.setVisibility(View.GONE);
        fram3.setVisibility(View.GONE);
        phaseFour_Double();
    }

    /**
     * Ends the round at the player's request: it reveals the dealer card and returns half the
     * stake with integer division, so a 5 bet gives back 2. The banner waits 1000 ms and the reset
     * 3000 ms.
     */
    private void Surrenderd() {
        turnOverFaceDown();
        resetAlready = false;
        surrender_money = mSharedPreferences.getInt("current_money", 0)
                + Integer.parseInt(bett.getText().toString()) / 2;
        prefEditor.putInt("current_money", surrender_money);
        prefEditor.commit();

        currentPlayer.setCurrentHandScore(0);
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                surrrender.setVisibility(View.VISIBLE);
                surrrender.startAnimation(right_Toleft);
                insure_txt.setVisibility(View.GONE);
                fram3.setVisibility(View.GONE);

            }
        }, 1000);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!resetAlready) {
                    phaseOne();
                    resetScoreViews();
                    surrrender.setVisibility(View.GONE);
                    bet.startAnimation(slide_Up);
                    bet.setVisibility(View.VISIBLE);
                    dealer_scorer.startAnimation(zoomOut);
                    player_scorer.startAnimation(zoomOut);
                    score_top.setText("" + surrender_money);

                }

            }
        }, DEFAULT_END_DURATION_MS);

    }

    private boolean updateMoney() { // DEDUCTION THE CHIPS IN TOTAL MONEY
        boolean multiple = false;

        // When the shown balance covers the bet, the balance text drops by the bet and true is
        // returned; otherwise nothing changes and false is returned.
        if (Integer.parseInt(score_top.getText().toString()) >= Integer.parseInt(bett.getText().toString())) {

            int amount = (Integer.parseInt(score_top.getText().toString()) - Integer
                    .parseInt(bett.getText().toString()));

            score_top.setText("" + amount);

            prefEditor.putInt("current_money", amount);
            multiple = true;

        }
        return multiple;
    }
    // Override the back-button to prevent user from exiting game prematurely.

    @Override
    public void onBackPressed() {
    }

    /**
     * Saves TimerTest.counter as the best time, passes the handler to TimerTest.RemoveHandler,
     * then clears the static field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        PreferenceManager.putBestTime(TimerTest.counter);
        TimerTest.getInstance().RemoveHandler(handler);
        handler = null;
    }

    /**
     * Posts the bonus notification under id 0, so each bonus replaces the previous one instead of
     * stacking; tapping it fires an empty Intent, and the default sound is added to the built
     * notification.
     */
    public void Notify() {
        NotificationManager notf = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        PendingIntent ii = PendingIntent.getActivity(
                getApplicationContext(), 0, new Intent(), 0);
        Bitmap bm = BitmapFactory.decodeResource(getApplicationContext()
                .getResources(), R.mipmap.ic_launcher);

        Notification.Builder builder = new Notification.Builder(this);

        builder.setAutoCancel(false);
        builder.setContentTitle(getApplicationContext().getResources().getString(R.string.app_name));
        builder.setContentText("Play Game And Collect Your Bouns Chip's !!");
        builder.setLargeIcon(bm);
        builder.setSmallIcon(getNotificationIcon());
        builder.setContentIntent(ii);
        builder.setOngoing(false);
        builder.build();
        Notification mNotification = builder.getNotification();

        mNotification.defaults |= Notification.DEFAULT_SOUND;
        notf.notify(0, mNotification);

    }

    /**
     * On Lollipop (API 21) and newer the mipmap launcher icon is used; older versions use the
     * drawable one.
     */
    private int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        return useWhiteIcon ? R.mipmap.ic_launcher : R.drawable.ic_launcher;
    }
    /**
     * Creates a new InterstitialAd on every call, requests an ad and shows it as soon as it has
     * loaded; a failed load goes only to the ToastAdListener base method.
     */
    public void firsttimeloadad(){

        interstitialAds=new InterstitialAd(getApplicationContext());
        interstitialAds.setAdUnitId(getResources().getString(R.string.intersial_id));
        interstitialAds.loadAd(new AdRequest.Builder().build());
        interstitialAds.setAdListener(new ToastAdListener(getApplicationContext()) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAds.isLoaded())
                    interstitialAds.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);



            }
        });

    }


}
