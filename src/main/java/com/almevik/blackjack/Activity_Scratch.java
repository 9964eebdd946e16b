/*
 * Runs a scratch-card screen where the player pays 300 chips to open one of six lock images. Eight
 * seconds later the player is credited a prize taken from one Lock picked at random out of a table
 * of twenty. onCreate loads that table from JSON stored through LoginPreferenceManager, or builds
 * it, then saves it back and draws the Lock into the field lock. GET_DATE then sets cnt, which
 * decides whether play_Scratch attaches the six click handlers. The chip balance is kept in the
 * "mygame" SharedPreferences under "current_money" and is mirrored in the scratch_coin text, which
 * the handlers parse to check that the player can pay.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.sound.Sound_Manager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Random;

public class Activity_Scratch extends Activity {

    ScratchImageView s_1, s_2, s_3;
    ImageView close,zooming_coin;
    Animation zoomin;
    TextView txt_s,txt_ss,txt_sec,txt_secc,txt_thr,txt_thid,txt_for,txt_forr,txt_fiv,txt_fivee,txt_six,txt_sixx;
    Animation blink;
    /**
     * Holds the result of GET_DATE. onCreate only attaches the lock handlers when this equals 1;
     * any other value leaves the card unplayable for this visit.
     */
    int cnt = 0;
    TextView scratch_chips, use_coin, play_for, two, scratch_coin,uu,wonnn,chipu;
    ScratchImageView  ss;
    RelativeLayout win_scratch,play;
    /**
     * Maps the keys "lock_1" through "lock_20" to Lock entries. It is serialized with Gson and
     * saved under Utility.PREFERENCE_GSON_DATA on every onCreate, and it is read back from there
     * whenever a saved copy exists.
     */
    HashMap<String , Lock> stringLockHashMap;
    ImageView lock1,lock2,lock3,lock4,lock5,lock6;
    ImageView _close;
    /**
     * The Lock drawn at random in onCreate. Every handler takes its prize from this one object, so
     * the payout for a visit is the same whichever of the six images is tapped.
     */
    Lock lock;
    /**
     * Chip balances: score is the stored balance at start, s_score is the balance after the
     * 300-chip stake, and win_scratch_chips is the balance after the prize is added.
     */
    public int win_scratch_chips,score,s_score;
    public SharedPreferences mSharedPreferences;
    /**
     * One editor shared by onCreate and every delayed payout Runnable. Each put is followed by
     * commit, so the balance is written to storage synchronously before the screen updates.
     */
    public SharedPreferences.Editor prefEditor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);
        mSharedPreferences = getSharedPreferences("mygame", Context.MODE_PRIVATE);
        prefEditor = mSharedPreferences.edit();
        // Writes the stored balance straight back, so "current_money" exists after this even on a
        // first launch, where getInt falls back to 0.
        score = mSharedPreferences.getInt("current_money", 0);
        prefEditor.putInt("current_money", score);
        prefEditor.commit();

        wonnn=(TextView)findViewById(R.id.wonnnn);
        uu=(TextView)findViewById(R.id.uu);
        chipu=(TextView)findViewById(R.id.chipu);
        Typeface tf = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
        wonnn.setTypeface(tf);
        uu.setTypeface(tf);
        chipu.setTypeface(tf);
        // Must run before the cnt test further down, because it is what assigns cnt.
        GET_DATE();
        // All twenty entries are built on every launch, but they only go into the table in the
        // else branch, when no saved table exists.
        Lock lock_1 = new Lock(500);
        Lock lock_2 = new Lock(1050);
        Lock lock_3 = new Lock(1575);
        Lock lock_4 = new Lock(2000);
        Lock lock_5 = new Lock(2460);
        Lock lock_6 = new Lock(3000);
        Lock lock_7 = new Lock(3425);
        Lock lock_8 = new Lock(3975);
        Lock lock_9 = new Lock(4400);
        Lock lock_10 = new Lock(4995);
        Lock lock_11 = new Lock(5500);
        Lock lock_12 = new Lock(6175);
        Lock lock_13 = new Lock(6600);
        Lock lock_14 = new Lock(7100);
        Lock lock_15 = new Lock(7590);
        Lock lock_16 = new Lock(8215);
        Lock lock_17 = new Lock(8823);
        Lock lock_18 = new Lock(9345);
        Lock lock_19 = new Lock(9700);
        Lock lock_20 = new Lock(10000);
        Gson gson = new Gson();
        // A saved table wins over the freshly built entries, so the Lock values in use are the
        // ones first serialized and saved.
        if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.PREFERENCE_GSON_DATA)!=null)
        {
            // TypeToken keeps the generic HashMap<String, Lock> type at runtime, so Gson rebuilds
            // Lock objects rather than generic maps.
            Type type = new TypeToken<HashMap<String , Lock>>() {}.getType();
            stringLockHashMap = gson.fromJson(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.PREFERENCE_GSON_DATA), type);
            if (stringLockHashMap.size() > 0) {
                Random r = new Random();
                // keys run from lock_1 to lock_20
                int l = r.nextInt(20) + 1;
                // For example, a draw of 0 from nextInt(20) gives l = 1 and the key "lock_1", and
                // a draw of 19 gives "lock_20".
                lock = stringLockHashMap.get("lock_"+l);
            }
        }
        else {
            // First launch: the interleaved insertion order below has no effect, because HashMap
            // lookups go by key alone.
            stringLockHashMap = new HashMap<>();
            stringLockHashMap.put("lock_1", lock_1);
            stringLockHashMap.put("lock_11", lock_11);
            stringLockHashMap.put("lock_2", lock_2);
            stringLockHashMap.put("lock_12", lock_12);
            stringLockHashMap.put("lock_3", lock_3);
            stringLockHashMap.put("lock_13", lock_13);
            stringLockHashMap.put("lock_4", lock_4);
            stringLockHashMap.put("lock_14", lock_14);
            stringLockHashMap.put("lock_5", lock_5);
            stringLockHashMap.put("lock_15", lock_15);
            stringLockHashMap.put("lock_6", lock_6);
            stringLockHashMap.put("lock_16", lock_16);
            stringLockHashMap.put("lock_7", lock_7);
            stringLockHashMap.put("lock_17", lock_17);
            stringLockHashMap.put("lock_8", lock_8);
            stringLockHashMap.put("lock_18", lock_18);
            stringLockHashMap.put("lock_9", lock_9);
            stringLockHashMap.put("lock_19", lock_19);
            stringLockHashMap.put("lock_10", lock_10);
            stringLockHashMap.put("lock_20", lock_20);
            Random r = new Random();
            // Same draw as in the saved-table branch, with l running from 1 to 20.
            int l = r.nextInt(20) + 1;
            lock = stringLockHashMap.get("lock_"+l);
        }
        // Saves the table on every launch, so each later onCreate finds it and takes the
        // saved-table branch.
        LoginPreferenceManager.SaveStringData(getApplicationContext(),Utility.PREFERENCE_GSON_DATA,gson.toJson(stringLockHashMap));
        scratch_chips = (TextView) findViewById(R.id.scratch_chips);
        use_coin = (TextView) findViewById(R.id.use_coin);
        play_for = (TextView) findViewById(R.id.play_for1);
        two = (TextView) findViewById(R.id.two);
        scratch_coin = (TextView) findViewById(R.id.scratch_coin);
        win_scratch=(RelativeLayout)findViewById(R.id.win_scratch);
        zooming_coin=(ImageView)findViewById(R.id.zooming_coin);
        txt_s=(TextView)findViewById(R.id.txt_s);
        txt_ss=(TextView)findViewById(R.id.txt_ss);
        txt_sec=(TextView)findViewById(R.id.txt_sec);
        txt_secc=(TextView)findViewById(R.id.txt_secc);
        txt_thr=(TextView)findViewById(R.id.txt_tri);
        txt_thid=(TextView)findViewById(R.id.txt_thid);
        txt_for=(TextView)findViewById(R.id.txt_for);
        txt_forr=(TextView)findViewById(R.id.txt_forr);
        txt_fiv=(TextView)findViewById(R.id.txt_fiv);
        txt_fivee=(TextView)findViewById(R.id.txt_fivee);
        txt_six=(TextView)findViewById(R.id.txt_six);
        txt_sixx=(TextView)findViewById(R.id.txt_sixx);

        txt_s.setTypeface(tf);
        txt_ss.setTypeface(tf);
        txt_sec.setTypeface(tf);
        txt_secc.setTypeface(tf);
        txt_thr.setTypeface(tf);
        txt_thid.setTypeface(tf);
        txt_for.setTypeface(tf);
        txt_forr.setTypeface(tf);
        txt_fiv.setTypeface(tf);
        txt_fivee.setTypeface(tf);
        txt_six.setTypeface(tf);
        txt_sixx.setTypeface(tf);

        // Both animations are loaded once here and reused by all six handlers and their payout
        // runnables.
        blink = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.blink);
        play=(RelativeLayout)findViewById(R.id.play_for);
        zoomin = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        lock1=(ImageView)findViewById(R.id.lock_one);
        lock2=(ImageView)findViewById(R.id.lock_two);
        lock3=(ImageView)findViewById(R.id.lock_three);
        lock4=(ImageView)findViewById(R.id.lock_four);
        lock5=(ImageView)findViewById(R.id.lock_five);
        lock6=(ImageView)findViewById(R.id.lock_six);

        // Handlers are attached only when cnt is 1. Otherwise the six lock images get no listener
        // and a "Play Next Day" toast appears one second after the screen opens.
        if(cnt == 1){
            play_Scratch();
        } else {
            new Handler().postDelayed(new Runnable() {
                                          @Override
                                          public void run() {
                                              Toast.makeText(getApplicationContext(), "Play Next Day", Toast.LENGTH_LONG).show();
                                          }
                                      }
                    , 1000);
        }

        // The handlers parse this text for the affordability check, so it must hold a plain
        // integer before any tap. It is set here, still inside onCreate, before the user can
        // interact.
        scratch_coin.setText(""+score);

        close = (ImageView)findViewById(R.id.scratch_close);
        _close = (ImageView)findViewById(R.id._close);
        // Starts a new instance of this screen and finishes the current one, so onCreate runs
        // again. That re-checks the date, reloads the saved table and draws a new Lock.
        _close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),Activity_Scratch.class);
                startActivity(i);
                finish();
            }
        });
        Typeface hptypeface = Typeface.createFromAsset(this.getAssets(), "comicbd.ttf");
        scratch_chips.setTypeface(hptypeface);
        use_coin.setTypeface(hptypeface);
        play_for.setTypeface(hptypeface);
        two.setTypeface(hptypeface);
        scratch_coin.setTypeface(hptypeface);
        // Back is swallowed by onBackPressed, so this button is how the player leaves; _close
        // reopens the screen instead.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound_Manager.Button_Click();
                finish();
            }
        });
    }



    /**
     * Stores in cnt, and returns, the result of Utility.CompareDate against the saved LAST_DATE.
     * When nothing is saved yet, today's date is written first, so CompareDate always receives a
     * stored string. The handlers in play_Scratch overwrite LAST_DATE with today's date once a
     * lock is opened, and the next call compares against that date.
     */
    public int GET_DATE(){
        if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.LAST_DATE) == null) {
            LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
        }

        cnt = Utility.CompareDate(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.LAST_DATE));
        return cnt;
    }

    /**
     * Empty body: the system back button does nothing here, so leaving goes through the close
     * image.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Attaches one click handler to each of the six lock images. The handlers differ only in which
     * lock is hidden and which pair of labels blinks. Each one checks that the shown balance is at
     * least 300, shuts out the other five images, stamps LAST_DATE, deducts 300 and posts the
     * payout eight seconds later. Worked example: a stored balance of 1200 shows 900 at once, and
     * if lock.getCoin() returns 500, the display reads 1400 after the delay.
     */
    public void play_Scratch(){
        lock3.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // The check reads the displayed text, not
                                         // SharedPreferences. A balance of exactly 300 passes and
                                         // drops to 0 until the prize arrives.
                                         if (Integer.parseInt(scratch_coin.getText().toString())<300)
                                         {
                                             Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                                         }
                                         else {
                                     // The other five images are redrawn with the lock drawable
                                     // and then made unclickable, so only one lock can be opened
                                     // per visit. The tapped one is hidden.
                                     lock1.setImageResource(R.drawable.lock);
                                     lock2.setImageResource(R.drawable.lock);
                                     lock4.setImageResource(R.drawable.lock);
                                     lock5.setImageResource(R.drawable.lock);
                                     lock6.setImageResource(R.drawable.lock);
                                     txt_thr.setVisibility(View.VISIBLE);
                                     txt_thid.setVisibility(View.VISIBLE);
                                     txt_thr.startAnimation(blink);
                                     txt_thid.startAnimation(blink);
                                     lock3.setVisibility(View.GONE);
                                     // Hides the blinking labels after two seconds, well before
                                     // the eight-second payout fires.
                                     new Handler().postDelayed(new Runnable() {
                                                                   @Override
                                                                   public void run() {
                                                                       txt_thr.setVisibility(View.GONE);
                                                                       txt_thid.setVisibility(View.GONE);
                                                                   }
                                                               }
                                             , 2000);
                                     lock2.setClickable(false);
                                     lock1.setClickable(false);
                                     lock4.setClickable(false);
                                     lock5.setClickable(false);
                                     lock6.setClickable(false);
                                     // Stamps today's date before charging. This is the value
                                     // GET_DATE compares against on the next onCreate.
                                     LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                                             // The stake is subtracted from the stored balance
                                             // rather than the parsed text, then written back and
                                             // shown.
                                             s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                                             prefEditor.putInt("current_money", s_score);
                                             prefEditor.commit();
                                             scratch_coin.setText("" + s_score);
                                             new Handler().postDelayed(new Runnable() {

                                                                           // A field initializer of the anonymous Runnable, so
                                                                           // getCoin is read when the Runnable is created, at
                                                                           // tap time. run pays out that stored value.
                                                                           int prize = lock.getCoin();

                                                                           @Override
                                                                           public void run() {
                                                                               // Re-reads the stored balance when the Runnable
                                                                               // fires and adds the prize, so the result builds on
                                                                               // whatever is stored after the 8000 ms delay.
                                                                               win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                                               prefEditor.putInt("current_money", win_scratch_chips);
                                                                               prefEditor.commit();
                                                                               scratch_coin.setText("" + win_scratch_chips);
                                                                               // Reveals the win panel, zooms the coin image and
                                                                               // prints the prize amount.
                                                                               win_scratch.setVisibility(View.VISIBLE);
                                                                               zooming_coin.startAnimation(zoomin);
                                                                               wonnn.setText(Integer.toString(prize));
                                                                           }
                                                                       }
                                                     , 8000);

                                 }
                                     }
                                 }
        );


        // Same flow as the lock3 handler, with lock1 hidden and txt_s and txt_ss blinking.
        lock1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.parseInt throws NumberFormatException on non-numeric text. Here the text
                // is only ever set from an int, in onCreate and in these handlers.
                if (Integer.parseInt(scratch_coin.getText().toString())<300)
                {
                    Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                }
                else {
                    lock3.setImageResource(R.drawable.lock);
                    lock2.setImageResource(R.drawable.lock);
                    lock4.setImageResource(R.drawable.lock);
                    lock5.setImageResource(R.drawable.lock);
                    lock6.setImageResource(R.drawable.lock);
                    // Hiding the chosen image with GONE also removes it from layout and touch, so
                    // it cannot be tapped a second time.
                    lock1.setVisibility(View.GONE);

                    txt_s.setVisibility(View.VISIBLE);
                    txt_ss.setVisibility(View.VISIBLE);
                    txt_s.startAnimation(blink);
                    txt_ss.startAnimation(blink);
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      txt_s.setVisibility(View.GONE);
                                                      txt_ss.setVisibility(View.GONE);
                                                  }
                                              }
                            , 2000);
                    // Together with the hidden lock1, these five calls leave none of the six
                    // images able to start another round on this visit.
                    lock2.setClickable(false);
                    lock3.setClickable(false);
                    lock4.setClickable(false);
                    lock5.setClickable(false);
                    lock6.setClickable(false);
                    // The same date stamp as in every handler, so opening any lock counts as
                    // today's play.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                    // Example: a stored 650 becomes 350, which is committed and shown at once.
                    s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                    prefEditor.putInt("current_money", s_score);
                    prefEditor.commit();
                    scratch_coin.setText("" + s_score);
                    // The payout runs on the main thread through a Handler tied to the thread that
                    // created it, so it may update views directly.
                    new Handler().postDelayed(new Runnable() {

                                                  int prize = lock.getCoin();

                                                  @Override
                                                  public void run() {
                                                      // With the 350 from the example and a prize of 500,
                                                      // 850 is committed and shown.
                                                      win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                      prefEditor.putInt("current_money", win_scratch_chips);
                                                      prefEditor.commit();
                                                      scratch_coin.setText("" + win_scratch_chips);
                                                      win_scratch.setVisibility(View.VISIBLE);
                                                      zooming_coin.startAnimation(zoomin);
                                                      wonnn.setText(Integer.toString(prize));

                                                  }
                                              }
                            , 8000);

                }
            }
        });
        // Same flow again, hiding lock2 and blinking txt_sec and txt_secc.
        lock2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the displayed balance, which already reflects any payout committed earlier
                // in this visit.
                if (Integer.parseInt(scratch_coin.getText().toString())<300)
                {
                    Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                }

                else {
                    lock3.setImageResource(R.drawable.lock);
                    lock1.setImageResource(R.drawable.lock);
                    lock4.setImageResource(R.drawable.lock);
                    lock5.setImageResource(R.drawable.lock);
                    lock6.setImageResource(R.drawable.lock);
                    // lock2 vanishes; the other five are redrawn and made unclickable around it.
                    lock2.setVisibility(View.GONE);
                    txt_sec.setVisibility(View.VISIBLE);
                    txt_secc.setVisibility(View.VISIBLE);
                    txt_sec.startAnimation(blink);
                    txt_secc.startAnimation(blink);
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      txt_sec.setVisibility(View.GONE);
                                                      txt_secc.setVisibility(View.GONE);
                                                  }
                                              }
                            , 2000);
                    // lock2 is absent from this list because it is already GONE above.
                    lock1.setClickable(false);
                    lock3.setClickable(false);
                    lock4.setClickable(false);
                    lock5.setClickable(false);
                    lock6.setClickable(false);
                    // Saving the date here means the next onCreate's GET_DATE compares against the
                    // day of this play.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                    // The 300-chip stake comes off the committed balance, which is then written
                    // back.
                    s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                    prefEditor.putInt("current_money", s_score);
                    prefEditor.commit();
                    scratch_coin.setText("" + s_score);
                    new Handler().postDelayed(new Runnable() {

                                                  // Captured when the Runnable object is built, not
                                                  // eight seconds later when it runs.
                                                  int prize = lock.getCoin();

                                                  @Override
                                                  public void run() {
                                                      win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                      prefEditor.putInt("current_money", win_scratch_chips);
                                                      prefEditor.commit();
                                                      scratch_coin.setText("" + win_scratch_chips);
                                                      // The win panel stays visible once shown; this
                                                      // screen never hides it again.
                                                      win_scratch.setVisibility(View.VISIBLE);
                                                      zooming_coin.startAnimation(zoomin);
                                                      wonnn.setText(Integer.toString(prize));

                                                  }
                                              }
                            , 8000);

                }
            }
        });
        // Handler for lock4, whose labels are txt_for and txt_forr.
        lock4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(scratch_coin.getText().toString())<300)
                {
                    Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                }
                else {
                    lock3.setImageResource(R.drawable.lock);
                    lock1.setImageResource(R.drawable.lock);
                    lock2.setImageResource(R.drawable.lock);
                    lock5.setImageResource(R.drawable.lock);
                    lock6.setImageResource(R.drawable.lock);
                    // The tapped lock4 disappears, and its two labels blink for two seconds in its
                    // place.
                    lock4.setVisibility(View.GONE);
                    txt_for.setVisibility(View.VISIBLE);
                    txt_forr.setVisibility(View.VISIBLE);
                    txt_for.startAnimation(blink);
                    txt_forr.startAnimation(blink);
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      txt_for.setVisibility(View.GONE);
                                                      txt_forr.setVisibility(View.GONE);
                                                  }
                                              }
                            , 2000);
                    // Every image other than lock4 stops accepting clicks.
                    lock2.setClickable(false);
                    lock3.setClickable(false);
                    lock1.setClickable(false);
                    lock5.setClickable(false);
                    lock6.setClickable(false);
                    // Today's date replaces LAST_DATE before any chips move.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                    // Stored balance minus the fixed 300 stake, for example 1000 becomes 700.
                    s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                    prefEditor.putInt("current_money", s_score);
                    prefEditor.commit();
                    scratch_coin.setText("" + s_score);
                    new Handler().postDelayed(new Runnable() {

                                                  // The prize is fixed by the Lock drawn in onCreate,
                                                  // identical across all six handlers.
                                                  int prize = lock.getCoin();

                                                  @Override
                                                  public void run() {
                                                      // Adds the prize to the freshly read stored balance;
                                                      // with 700 stored and a prize of 500, the result is
                                                      // 1200.
                                                      win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                      prefEditor.putInt("current_money", win_scratch_chips);
                                                      prefEditor.commit();
                                                      scratch_coin.setText("" + win_scratch_chips);
                                                      win_scratch.setVisibility(View.VISIBLE);
                                                      zooming_coin.startAnimation(zoomin);
                                                      wonnn.setText(Integer.toString(prize));

                                                  }
                                              }
                            , 8000);

                }
            }
        });
        // Handler for lock5, blinking txt_fiv and txt_fivee.
        lock5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Integer.parseInt(scratch_coin.getText().toString())<300)
                {
                    Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                }
                else {
                    lock3.setImageResource(R.drawable.lock);
                    lock1.setImageResource(R.drawable.lock);
                    lock2.setImageResource(R.drawable.lock);
                    lock4.setImageResource(R.drawable.lock);
                    lock6.setImageResource(R.drawable.lock);
                    // lock5 goes, and the other five are redrawn with the lock drawable and
                    // disabled.
                    lock5.setVisibility(View.GONE);
                    txt_fiv.setVisibility(View.VISIBLE);
                    txt_fivee.setVisibility(View.VISIBLE);
                    txt_fiv.startAnimation(blink);
                    txt_fivee.startAnimation(blink);
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      txt_fiv.setVisibility(View.GONE);
                                                      txt_fivee.setVisibility(View.GONE);
                                                  }
                                              }
                            , 2000);
                    // Clicks are cut on lock1 to lock4 and lock6, so no second stake can be placed
                    // this visit.
                    lock2.setClickable(false);
                    lock3.setClickable(false);
                    lock4.setClickable(false);
                    lock1.setClickable(false);
                    lock6.setClickable(false);
                    // Records today as the last play date through LoginPreferenceManager.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                    // Deducts the stake from the value in SharedPreferences and commits it before
                    // the display changes.
                    s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                    prefEditor.putInt("current_money", s_score);
                    prefEditor.commit();
                    scratch_coin.setText("" + s_score);
                    new Handler().postDelayed(new Runnable() {

                                                  // Prize read from the shared lock field at tap time.
                                                  int prize = lock.getCoin();

                                                  @Override
                                                  public void run() {
                                                      // Payout is added to the balance read when the
                                                      // Runnable fires, eight seconds after the tap.
                                                      win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                      prefEditor.putInt("current_money", win_scratch_chips);
                                                      prefEditor.commit();
                                                      scratch_coin.setText("" + win_scratch_chips);
                                                      win_scratch.setVisibility(View.VISIBLE);
                                                      zooming_coin.startAnimation(zoomin);
                                                      wonnn.setText(Integer.toString(prize));

                                                  }
                                              }
                            , 8000);

                }
            }
        });
        // Handler for lock6, the last of the six, blinking txt_six and txt_sixx.
        lock6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same 300-chip threshold as the other five handlers.
                if (Integer.parseInt(scratch_coin.getText().toString())<300)
                {
                    Toast.makeText(getApplicationContext(),"Do Not Have Sufficient Chip's",Toast.LENGTH_LONG).show();
                }
                else {
                    lock3.setImageResource(R.drawable.lock);
                    lock1.setImageResource(R.drawable.lock);
                    lock2.setImageResource(R.drawable.lock);
                    lock5.setImageResource(R.drawable.lock);
                    lock4.setImageResource(R.drawable.lock);
                    // The chosen image is hidden while lock1 to lock5 show the lock drawable.
                    lock6.setVisibility(View.GONE);
                    txt_six.setVisibility(View.VISIBLE);
                    txt_sixx.setVisibility(View.VISIBLE);
                    txt_six.startAnimation(blink);
                    txt_sixx.startAnimation(blink);
                    new Handler().postDelayed(new Runnable() {
                                                  @Override
                                                  public void run() {
                                                      txt_six.setVisibility(View.GONE);
                                                      txt_sixx.setVisibility(View.GONE);
                                                  }
                                              }
                            , 2000);
                    // Leaves lock6 out of the list because it is already gone, which disables the
                    // whole row.
                    lock2.setClickable(false);
                    lock3.setClickable(false);
                    lock4.setClickable(false);
                    lock5.setClickable(false);
                    lock1.setClickable(false);
                    // The date stamp that GET_DATE reads on the next onCreate.
                    LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                    // Stored balance less 300, for example 300 becomes 0.
                    s_score = mSharedPreferences.getInt("current_money", 0) - 300;
                    prefEditor.putInt("current_money", s_score);
                    prefEditor.commit();
                    scratch_coin.setText("" + s_score);
                    new Handler().postDelayed(new Runnable() {

                                                  // The prize value is fixed when this Runnable is
                                                  // created.
                                                  int prize = lock.getCoin();

                                                  @Override
                                                  public void run() {
                                                      // Continuing the example, 0 plus a prize of 500
                                                      // gives 500, which is committed and shown.
                                                      win_scratch_chips = mSharedPreferences.getInt("current_money", 0) + prize;
                                                      prefEditor.putInt("current_money", win_scratch_chips);
                                                      prefEditor.commit();
                                                      scratch_coin.setText("" + win_scratch_chips);
                                                      // Shows the win panel, starts the zoom on the coin
                                                      // and writes the prize into wonnn.
                                                      win_scratch.setVisibility(View.VISIBLE);
                                                      zooming_coin.startAnimation(zoomin);
                                                      wonnn.setText(Integer.toString(prize));

                                                  }
                                              }
                            , 8000);

                }
            }
        });
    }
}
