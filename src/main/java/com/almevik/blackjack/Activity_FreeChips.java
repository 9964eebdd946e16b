/*
 * Runs the free-chips screen. Two text buttons switch between two panels, and image buttons open a
 * share, a store rating page, another activity or a store link, or close the screen. The share,
 * rate and like taps each credit chips once: a stored flag is set at once, and a Handler adds a
 * fixed amount to the "current_money" preference one minute later. All state goes through the one
 * SharedPreferences file and editor that onCreate opens, so onCreate must run before any click. On
 * about half of the creations an interstitial ad is loaded and shown.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.almevik.blackjack.sound.Sound_Manager;

import java.util.Random;

public class Activity_FreeChips extends Activity implements View.OnClickListener {
	
	RelativeLayout rel1,rel2;
	TextView chips;
	Button e_chips,f_chips;
    TextView l_chips,gg_chips;
    TextView like_fb,chips_like;
    TextView share_on,chips_share;
    TextView rate,chips_rate;
    TextView invite,invitee,invite_firnd,invite_firnd1;
    ImageView close,share,rate_us,invite_via,fb;
    private Sound_Manager sound_manager;
    /**
     * gamePlayOn is the value stored through PreferenceManager once the rating payout has been
     * granted; gamePlay is the value read at creation.
     */
    int gamePlay,gamePlayOn=1;
	/**
	 * Both point at the "mygame" preferences file; the delayed payouts also use them after the
	 * screen closes.
	 */
	public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor prefEditor;
    
    private InterstitialAd interstitialAds;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freechips);
		
		Random random = new Random();
	    // nextInt(2) yields 0 or 1, so the ad is requested on roughly one creation in two.
	    int l = random.nextInt(2);
	    Log.e("newactvitiy","newactivityl"+l);
		if (l == 1) {
			firsttimeloadad();
			
		}
		
		
		mSharedPreferences = this.getSharedPreferences("mygame", MODE_PRIVATE);
        prefEditor = mSharedPreferences.edit();
        
        // Read only once, so a rating made on this screen does not update gamePlay until the
        // activity is created again.
        gamePlay=PreferenceManager.getGameplay();
        System.out.println("=====>ab "+gamePlay);
		
		sound_manager = new Sound_Manager(getApplicationContext());
		
		rel1=(RelativeLayout) findViewById(R.id.rel1);
		rel2=(RelativeLayout) findViewById(R.id.rel2);
		
		chips=(TextView) findViewById(R.id.getfree);
		
		e_chips=(Button) findViewById(R.id.e_chips);
		f_chips=(Button) findViewById(R.id.f_chips);
		
		l_chips=(TextView) findViewById(R.id.g_chips);
		
		gg_chips=(TextView) findViewById(R.id.gg_chips);
		
		like_fb=(TextView) findViewById(R.id.like_facebook);
		
		chips_like=(TextView) findViewById(R.id.chips_like);
		
		
		share_on=(TextView) findViewById(R.id.share_on);
		
		chips_share=(TextView) findViewById(R.id.chips_share);
		
		rate=(TextView) findViewById(R.id.rate);
		
		chips_rate=(TextView) findViewById(R.id.chips_rate);
		
		invite=(TextView) findViewById(R.id.invite);
		
		invitee=(TextView) findViewById(R.id.invitee);
		
		invite_firnd=(TextView) findViewById(R.id.invite_friend);
		
		invite_firnd1=(TextView) findViewById(R.id.invite_friend1);
		
		close=(ImageView) findViewById(R.id.freechips_close);
		share=(ImageView) findViewById(R.id.share);
		rate_us=(ImageView) findViewById(R.id.rate_us);
		invite_via=(ImageView) findViewById(R.id.invite_via);
		fb=(ImageView) findViewById(R.id.fb);
		
		
		Typeface tf=Typeface.createFromAsset(getAssets(),"comicbd.ttf");
		
		chips.setTypeface(tf);
		
		e_chips.setTypeface(tf);
		f_chips.setTypeface(tf);
		
		l_chips.setTypeface(tf);
		
		gg_chips.setTypeface(tf);
		
		like_fb.setTypeface(tf);
		
		chips_like.setTypeface(tf);
		
		share_on.setTypeface(tf);
		
		chips_share.setTypeface(tf);
		
		rate.setTypeface(tf);
		
		chips_rate.setTypeface(tf);
		
		invite.setTypeface(tf);
		
		invitee.setTypeface(tf);
		
		invite_firnd.setTypeface(tf);
		
		invite_firnd1.setTypeface(tf);
		
		
		e_chips.setOnClickListener(this);
		f_chips.setOnClickListener(this);
		close.setOnClickListener(this);
		share.setOnClickListener(this);
		rate_us.setOnClickListener(this);
		invite_via.setOnClickListener(this);
		fb.setOnClickListener(this);
		
		// setOnClickListener above made rate_us clickable, so this must come after it to leave the
		// button not clickable once the rating flag is 1.
		if(gamePlay==1){
			rate_us.setClickable(false);
		}
		
	}

	@Override
	public void onClick(View v) {
		// The tabs are exclusive: the chosen tab's panel is shown, the other is hidden, and the
		// chosen label turns gold while the other turns white.
		if (v==e_chips) {
			Sound_Manager.Button_Click();
			rel1.setVisibility(View.GONE);
			rel2.setVisibility(View.VISIBLE);
			e_chips.setTextColor(Color.parseColor("#D6A11C"));
			f_chips.setTextColor(Color.parseColor("#FFFFFF"));
		} 
		
		else if (v==f_chips) {
			Sound_Manager.Button_Click();
			rel2.setVisibility(View.GONE);
			rel1.setVisibility(View.VISIBLE);
			f_chips.setTextColor(Color.parseColor("#D6A11C"));
			e_chips.setTextColor(Color.parseColor("#FFFFFF"));
		} 
		
		
		else if (v==close) {
			Sound_Manager.Button_Click();
			finish();
		} 
		
		else if (v==share) {
            Sound_Manager.Button_Click();
			
            // the share pays its chips once
            if (!mSharedPreferences.getBoolean("share_paid", false)) {
                // The flag is committed before the delay so that repeated taps within the minute
                // see it set and queue no second payout.
                prefEditor.putBoolean("share_paid", true).commit();
                // The runnable goes on the main thread's queue and fires after 1 * 60000 ms, 60
                // seconds, even if finish() has been called by then.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        // The balance is read when the runnable fires, not at tap time, so a
                        // balance of 1000 then becomes 3500.
                        int size = mSharedPreferences.getInt("current_money", 0);
                        size = size + 2500;
                        prefEditor.putInt("current_money", size);
                        prefEditor.commit();
                    }
                }, 1 * 60000);
            }
			
			final String facebook = "com.facebook.katana";
			// Builds a store link to this app from its own package name; it is the text that gets
			// shared.
			final String text="https://market.android.com/details?id=" + getApplicationContext().getPackageName();
			PackageManager pm = getApplicationContext().getPackageManager();
			try{
				// Throws if the Facebook app is not installed
				pm.getPackageInfo(facebook, PackageManager.GET_META_DATA);
				
				  final Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		            sharingIntent.setPackage(facebook);
		            sharingIntent.setType("text/plain");
		            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT,text );
		            startActivity(sharingIntent);
			}
			
			catch(PackageManager.NameNotFoundException e){
				
				// Reached when getPackageInfo throws, and opens the store page for the Facebook
				// app instead of sharing.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.facebook.katana")));
			}

		} 
		else if (v==rate_us) {
            Sound_Manager.Button_Click();

			try {
				startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse( "https://play.google.com/store/apps/details?id="+ getPackageName())));

                // the rating pays its chips once
                if (PreferenceManager.getGameplay() != gamePlayOn) {
                    // The flag is set only after startActivity has returned, so when the browser
                    // launch throws, no payout is queued and a later tap can still earn it.
                    PreferenceManager.putGamePlay(gamePlayOn);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            int size = mSharedPreferences.getInt("current_money", 0);
                            size = size + 5000;
                            prefEditor.putInt("current_money", size);
                            prefEditor.commit();
                        }
                    }, 1 * 60000);
                }

                System.out.println("==========>google 2");
			} catch (android.content.ActivityNotFoundException anfe) {
				// Falls back to the market: scheme when no activity handles the https link; this
				// path grants no chips.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" +  getPackageName())));
				System.out.println("==========>google 1");
			}
			
		} 
		
		else if (v==invite_via) {
            Sound_Manager.Button_Click();
			Intent i=new Intent(getApplicationContext(),Activity_Off.class);
			startActivity(i);
		} 
		
		else if (v==fb) {
			
			// the like pays its chips once
			if (!mSharedPreferences.getBoolean("like_paid", false)) {
				// Same pattern as the share payout, but with its own flag and 1500 chips, so
				// liking and sharing are paid separately.
				prefEditor.putBoolean("like_paid", true).commit();
				new Handler().postDelayed(new Runnable() {
					public void run() {

						int size = mSharedPreferences.getInt("current_money", 0);
						size = size + 1500;
						prefEditor.putInt("current_money", size);
						prefEditor.commit();
					}
				}, 1 * 60000);
			}
			 
			 Sound_Manager.Button_Click();
			 
			 startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame&hl=en")));
		}
	}

    /**
     * Left empty so the back key does nothing; the close image is the only way this screen
     * finishes itself.
     */
    @Override
	public void onBackPressed() {

	}
	
    /**
     * Builds an interstitial for the ad unit in R.string.intersial_id and requests it. The
     * listener shows the ad as soon as it reports loaded, checking isLoaded first. A failed load
     * is only passed on to the base listener, so the screen simply stays without an ad.
     */
    public void firsttimeloadad() {
    	
		interstitialAds = new InterstitialAd(getApplicationContext());
		interstitialAds.setAdUnitId(getResources().getString(
				R.string.intersial_id));
		
		
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAds.loadAd(adRequest);
		interstitialAds.setAdListener(new ToastAdListener(getApplicationContext()) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				if (interstitialAds.isLoaded()) {

					interstitialAds.show();

				}

			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);

			}
		});

	}
	
}
