/*
 * Shows a four-slot daily reward screen whose progress lives in shared preferences through
 * LoginPreferenceManager. On creation the activity binds its views and asks GETDATE for the day
 * difference from the stored last date. When that difference is 1, compare advances the stored
 * step (1 to 4) and saves the new step, a coin key and today's date. onCreate then rereads the
 * step and repaints every slot up to it, so the screen matches storage even when nothing advanced.
 * About half of the openings also request an interstitial ad, which shows itself once it has
 * loaded.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.sound.Sound_Manager;

import java.util.Random;

public class Activity_EveryDay extends Activity {
/**
 * rewards and buy_more are plain labels that only get the custom font; tx1 to tx8 are the slot
 * labels, paired per slot as described below.
 */
TextView rewards,buy_more,tx1,tx2,tx3,tx4,tx5,tx6,tx7,tx8;
    RelativeLayout evry;
    /**
     * Each slot N (1 to 4) uses three images: disable_redN is visible while unclaimed, and
     * disable_redNN and disable_redNNN replace it once claimed. Its two labels, txN and tx(N+4),
     * are coloured #FFE080 when claimed and #FFFFFF when the cycle resets.
     */
    ImageView disable_red1,disable_red11,disable_red111;
    ImageView disable_red2,disable_red22,disable_red222;
    ImageView disable_red3,disable_red33,disable_red333;
    ImageView disable_red4,disable_red44,disable_red444;
    ImageView  close;
	/**
	 * Assigned only when the random roll picks 1, so it stays null on the other openings.
	 */
	private InterstitialAd interstitialAds;
    /**
     * Day difference returned by Utility.CompareDate for the stored LAST_DATE. It stays 0 when no
     * date is stored, and compare and compare1 act only when it is exactly 1.
     */
    int cnt = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, which would otherwise return
        // null.
        setContentView(R.layout.activity_every_day);
        Random random = new Random();
        // nextInt(2) yields 0 or 1, so the ad request happens on roughly half of the openings.
        int l = random.nextInt(2);
        Log.e("newactvitiy", "newactivityl" + l);
        if (l == 1)
        {
            firsttimeloadad();
        }
        //connect button
        rewards     =     (TextView) findViewById(R.id.everyday);
        buy_more    =     (TextView) findViewById(R.id.buy_more);
        tx1         =     (TextView) findViewById(R.id.tx1);
        tx2         =     (TextView) findViewById(R.id.tx2);
        tx3         =     (TextView) findViewById(R.id.tx3);
        tx4         =     (TextView) findViewById(R.id.tx4);
        tx5         =     (TextView) findViewById(R.id.tx5);
        tx6         =     (TextView) findViewById(R.id.tx6);
        tx7         =     (TextView) findViewById(R.id.tx7);
        tx8         =     (TextView) findViewById(R.id.tx8);

        //image layout

        evry      =     (RelativeLayout) findViewById(R.id.evry);

        //layout enabel and disable

        //first
        disable_red1       =     (ImageView) findViewById(R.id.disable_red1);
        disable_red11      =     (ImageView) findViewById(R.id.disable_red11);
        disable_red111     =     (ImageView) findViewById(R.id.disable_red1111);


        //second
        disable_red2       =     (ImageView) findViewById(R.id.disable_red2);
        disable_red22      =     (ImageView) findViewById(R.id.disable_red22);
        disable_red222     =     (ImageView) findViewById(R.id.disable_red222);

        //third
        disable_red3       =     (ImageView) findViewById(R.id.disable_red3);
        disable_red33      =     (ImageView) findViewById(R.id.disable_red33);
        disable_red333     =     (ImageView) findViewById(R.id.disable_red333);


        //fourth
        disable_red4       =     (ImageView) findViewById(R.id.disable_red4);
        disable_red44      =     (ImageView) findViewById(R.id.disable_red44);
        disable_red444     =     (ImageView) findViewById(R.id.disable_red444);



        // Opens Activity_Off without finishing this screen.
        buy_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),Activity_Off.class);
                startActivity(i);
            }
        });

        // Must run after every view lookup above, because compare changes slot visibility and
        // colours through those fields. It must also run before the restore block below, so that
        // block sees any step compare has just saved.
        GETDATE();
        // Repaints every slot up to the stored step, cumulatively: step 3 marks slots 3, 2 and 1.
        // Integer.parseInt throws NumberFormatException if the stored text is not a whole number,
        // and a value outside 1 to 4 changes nothing here.
        if (LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.EVEYDAY_TEXT)!= null) {

            // Each branch rereads the preference. Step 1 claims only the first slot.
            if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) ==1) {
                //first
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);

                tx1.setTextColor(Color.parseColor("#FFE080"));
                tx5.setTextColor(Color.parseColor("#FFE080"));

            }
            else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 2) {
                // Step 2: the second slot is claimed, then the first is repainted as well.
                disable_red22.setVisibility(View.VISIBLE);
                disable_red222.setVisibility(View.VISIBLE);
                disable_red2.setVisibility(View.GONE);
                tx2.setTextColor(Color.parseColor("#FFE080"));
                tx6.setTextColor(Color.parseColor("#FFE080"));
                //first
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);

                tx1.setTextColor(Color.parseColor("#FFE080"));
                tx5.setTextColor(Color.parseColor("#FFE080"));

            }
            else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 3) {
                // Step 3: slots 3, 2 and 1 are claimed in that order.
                disable_red333.setVisibility(View.VISIBLE);
                disable_red33.setVisibility(View.VISIBLE);
                disable_red3.setVisibility(View.GONE);
                tx3.setTextColor(Color.parseColor("#FFE080"));
                tx7.setTextColor(Color.parseColor("#FFE080"));
                disable_red22.setVisibility(View.VISIBLE);
                disable_red222.setVisibility(View.VISIBLE);
                disable_red2.setVisibility(View.GONE);
                tx2.setTextColor(Color.parseColor("#FFE080"));
                tx6.setTextColor(Color.parseColor("#FFE080"));
                //first
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);

                tx1.setTextColor(Color.parseColor("#FFE080"));
                tx5.setTextColor(Color.parseColor("#FFE080"));
            }
            else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 4){
                // Step 4: all four slots show as claimed.
                disable_red44.setVisibility(View.VISIBLE);
                disable_red444.setVisibility(View.VISIBLE);
                disable_red4.setVisibility(View.GONE);
                tx4.setTextColor(Color.parseColor("#FFE080"));
                tx8.setTextColor(Color.parseColor("#FFE080"));
                disable_red333.setVisibility(View.VISIBLE);
                disable_red33.setVisibility(View.VISIBLE);
                disable_red3.setVisibility(View.GONE);
                tx3.setTextColor(Color.parseColor("#FFE080"));
                tx7.setTextColor(Color.parseColor("#FFE080"));
                disable_red22.setVisibility(View.VISIBLE);
                disable_red222.setVisibility(View.VISIBLE);
                disable_red2.setVisibility(View.GONE);
                tx2.setTextColor(Color.parseColor("#FFE080"));
                tx6.setTextColor(Color.parseColor("#FFE080"));
                //first
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);

                tx1.setTextColor(Color.parseColor("#FFE080"));
                tx5.setTextColor(Color.parseColor("#FFE080"));
            }
        }
        // Closing plays the click sound and finishes the activity. Because onBackPressed is empty,
        // this is the way shown here to leave the screen.
        close = (ImageView) findViewById(R.id.everyday_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Sound_Manager.Button_Click();
                finish();
            }
        });

        // Applies the enter and exit animation pair to the transition that opened this activity.
        overridePendingTransition(R.anim.left_to_right,R.anim.right_toleft);
        //font code
        Typeface newfont        = Typeface.createFromAsset(getAssets(),"comicbd.ttf");
        // One typeface, loaded from the app's assets, is shared by all ten labels.
        rewards.setTypeface(newfont);
        buy_more.setTypeface(newfont);
        tx1.setTypeface(newfont);
        tx2.setTypeface(newfont);
        tx3.setTypeface(newfont);
        tx4.setTypeface(newfont);
        tx5.setTypeface(newfont);
        tx6.setTypeface(newfont);
        tx7.setTypeface(newfont);
        tx8.setTypeface(newfont);

    }

    //getdate from shared preference and get difference
    public int GETDATE() {
        // With no stored date cnt keeps its value (0 on a fresh activity), so compare changes
        // nothing. compare saves the current date with each advance, so a later call compares
        // against that new date.
        if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.LAST_DATE) != null) {
            cnt = Utility.CompareDate(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.LAST_DATE));
        }

        compare();
        // onCreate ignores this return value; the work happens in compare.
        return cnt;
    }

    //comapre two days
    public void compare() {
        // Advances the stored step by one, and only when cnt is 1; any other difference leaves
        // storage and views as they are. Each step writes the new step, a coin key holding that
        // step number, and today's date as LAST_DATE. Example: stored "2" and cnt 1 give step "3",
        // EVEYDAY_COIN3 = "3" and slot 3 claimed.
        if (cnt==1) {
            if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT) == null) {
                // No step is stored yet, so the cycle starts at step 1 and only the first slot is
                // claimed.
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(1));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN1, Integer.toString(1));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);
                tx1.setTextColor(Color.parseColor("#FFE080"));
                tx5.setTextColor(Color.parseColor("#FFE080"));
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.EVEYDAY_TEXT)) == 1) {
                // These branches paint only the newly claimed slot. The earlier slots are painted
                // afterwards by the restore block in onCreate.
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(2));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN2, Integer.toString(2));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red22.setVisibility(View.VISIBLE);
                disable_red222.setVisibility(View.VISIBLE);
                disable_red2.setVisibility(View.GONE);
                tx2.setTextColor(Color.parseColor("#FFE080"));
                tx6.setTextColor(Color.parseColor("#FFE080"));
                System.out.println("=====>succesufull1");
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 2) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(3));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN3, Integer.toString(3));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red333.setVisibility(View.VISIBLE);
                disable_red33.setVisibility(View.VISIBLE);
                disable_red3.setVisibility(View.GONE);
                tx3.setTextColor(Color.parseColor("#FFE080"));
                tx7.setTextColor(Color.parseColor("#FFE080"));
                System.out.println("=====>succesufull1");
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 3) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(4));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN4, Integer.toString(4));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red44.setVisibility(View.VISIBLE);
                disable_red444.setVisibility(View.VISIBLE);
                disable_red4.setVisibility(View.GONE);
                tx4.setTextColor(Color.parseColor("#FFE080"));
                tx8.setTextColor(Color.parseColor("#FFE080"));
                System.out.println("=====>succesufull1");
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 4) {
                // After the fourth slot the cycle wraps. The date is saved, all four coin keys are
                // set to "5", and slots 2 to 4 return to their unclaimed look with white labels
                // before compare1 restarts the sequence.
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN1, Integer.toString(5));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN2, Integer.toString(5));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN3, Integer.toString(5));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN4, Integer.toString(5));
                disable_red22.setVisibility(View.GONE);
                disable_red222.setVisibility(View.GONE);
                disable_red2.setVisibility(View.VISIBLE);
                tx2.setTextColor(Color.parseColor("#FFFFFF"));
                tx6.setTextColor(Color.parseColor("#FFFFFF"));
                disable_red333.setVisibility(View.GONE);
                disable_red33.setVisibility(View.GONE);
                disable_red3.setVisibility(View.VISIBLE);
                tx3.setTextColor(Color.parseColor("#FFFFFF"));
                tx7.setTextColor(Color.parseColor("#FFFFFF"));
                disable_red44.setVisibility(View.GONE);
                disable_red444.setVisibility(View.GONE);
                disable_red4.setVisibility(View.VISIBLE);
                tx4.setTextColor(Color.parseColor("#FFFFFF"));
                tx8.setTextColor(Color.parseColor("#FFFFFF"));
                // cnt is still 1 and the stored step is still "4" here, so compare1 takes its
                // first branch and saves step 1.
                compare1();
            }
        }
    }

    //comapre two days
    public void compare1() {
        // Uses the same stepping as compare but with white labels. Its first branch fires whenever
        // any step is stored, which always holds when compare calls it after step 4.
        if (cnt==1) {
            if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT) != null) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(1));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN1, Integer.toString(1));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red1.setVisibility(View.GONE);
                disable_red11.setVisibility(View.VISIBLE);
                disable_red111.setVisibility(View.VISIBLE);
                // This white is overwritten right away in onCreate, whose restore block sees step
                // 1 and colours tx1 and tx5 #FFE080.
                tx1.setTextColor(Color.parseColor("#FFFFFF"));
                tx5.setTextColor(Color.parseColor("#FFFFFF"));
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 1) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(2));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN2, Integer.toString(2));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red22.setVisibility(View.VISIBLE);
                disable_red222.setVisibility(View.VISIBLE);
                disable_red2.setVisibility(View.GONE);
                tx2.setTextColor(Color.parseColor("#FFFFFF"));
                tx6.setTextColor(Color.parseColor("#FFFFFF"));
                System.out.println("=====>succesufull1");
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 2) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(3));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN3, Integer.toString(3));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red333.setVisibility(View.VISIBLE);
                disable_red33.setVisibility(View.VISIBLE);
                disable_red3.setVisibility(View.GONE);
                tx3.setTextColor(Color.parseColor("#FFFFFF"));
                tx7.setTextColor(Color.parseColor("#FFFFFF"));
                System.out.println("=====>succesufull1");
            } else if (Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.EVEYDAY_TEXT)) == 3) {
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_TEXT, Integer.toString(4));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.EVEYDAY_COIN4, Integer.toString(4));
                LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
                disable_red44.setVisibility(View.VISIBLE);
                disable_red444.setVisibility(View.VISIBLE);
                disable_red4.setVisibility(View.GONE);
                tx4.setTextColor(Color.parseColor("#FFFFFF"));
                tx8.setTextColor(Color.parseColor("#FFFFFF"));
                System.out.println("=====>succesufull1");
            }
        }
    }

    /**
     * An empty override, so the back key does nothing on this screen and the close image is the
     * way out.
     */
    public void onBackPressed(){

    }




    public void firsttimeloadad()
        {
            // The ad is built with the application context and the unit id from the intersial_id
            // string resource.
            interstitialAds=new InterstitialAd(getApplicationContext());
            interstitialAds.setAdUnitId(getResources().getString(R.string.intersial_id));

            // A default request with no extra settings; loadAd returns at once and the outcome
            // arrives through the listener set below.
            AdRequest adRequest=new AdRequest.Builder().build();
            interstitialAds.loadAd(adRequest);

            // The listener shows the ad as soon as it finishes loading, with isLoaded as a last
            // check.
            interstitialAds.setAdListener(new ToastAdListener(getApplicationContext()) {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();

                    if(interstitialAds.isLoaded())
                    {
                        interstitialAds.show();
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    // A load failure goes only to the superclass handler with its error code, so
                    // no ad is shown and nothing retries.
                    super.onAdFailedToLoad(i);

                }
            });
        }



}
