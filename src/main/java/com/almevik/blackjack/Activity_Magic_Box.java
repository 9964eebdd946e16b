/*
 * Shows four timed reward boxes whose progress images fill in stages as elapsed time from a shared
 * timer advances, and marks each box as earned when its last stage is reached. onCreate builds the
 * view, creates a static Handler, registers it with the TimerTest singleton and starts the timer.
 * It then restores which earned badges to show from stored strings and displays the coin balance
 * from the "mygame" preferences. Timer messages with what 3 reach the Handler, which maps the hour
 * and minute onto a fill image for one box and, on a box's final minute, stores a flag and shows
 * its badge. onDestroy unregisters and clears the Handler so later ticks no longer reach this
 * screen.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.sound.Sound_Manager;
import com.almevik.blackjack.timer.TimerTest;

public class Activity_Magic_Box extends Activity {
    /**
     * The wait TextViews are looked up only to receive the asset font; box, ready, buy_more and
     * coin are the heading texts and the balance.
     */
    TextView box,ready,buy_more,coin,share,eight,wait1,wait11,wait3,wait13,wait5,wait15,wait7,wait17,wait2,wait4,wait6,wait8;
    /**
     * Static, so the field holds one Handler at a time across activity instances: each onCreate
     * replaces it and onDestroy sets it to null.
     */
    public static Handler handler;
    /**
     * The bc_ images are the four progress boxes whose background steps through fill_one to
     * fill_twel; the bcc_ images are the earned badges, toggled with setVisibility.
     */
    ImageView bc_one,bc_two,bc_thrree,bc_for,bcc_one,bcc_two,bcc_three,bcc_four;
    RelativeLayout buy_coin;
    ImageView close;
    public SharedPreferences mSharedPreferences;
    public SharedPreferences.Editor prefEditor;
    /**
     * Coin balance read from "current_money"; this screen only displays it.
     */
    public int score;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.magic_box);

        // initHandler has to run first, otherwise SetHandler would receive null on a first launch
        // or the Handler left over from an earlier instance.
        initHandler();
        TimerTest.getInstance().SetHandler(handler);
        // Registered before start so that ticks sent once the timer runs already have this Handler
        // to reach.
        TimerTest.getInstance().start();

        mSharedPreferences = getSharedPreferences("mygame", MODE_PRIVATE);
        prefEditor = mSharedPreferences.edit();
        // Reading with default 0 and writing the same value back stores 0 when the key is absent
        // and leaves an existing balance unchanged; commit writes synchronously.
        score = mSharedPreferences.getInt("current_money", 0);
        prefEditor.putInt("current_money", score);
        prefEditor.commit();

        wait1=(TextView)findViewById(R.id.wait1);
        wait11=(TextView)findViewById(R.id.wait11);
        wait3=(TextView)findViewById(R.id.wait3);
        wait13=(TextView)findViewById(R.id.wait13);
        wait5=(TextView)findViewById(R.id.wait5);
        wait15=(TextView)findViewById(R.id.wait15);
        wait7=(TextView)findViewById(R.id.wait7);
        wait17=(TextView)findViewById(R.id.wait17);
        wait2=(TextView)findViewById(R.id.wait2);
        wait4=(TextView)findViewById(R.id.wait4);
        wait6=(TextView)findViewById(R.id.wait6);
        wait8=(TextView)findViewById(R.id.wait8);




        // Progress images in the order initHandler fills them: bc_one during hour 0, bc_two during
        // hours 1 and 2, bc_thrree during hours 3 to 5, bc_for during hours 6 to 9.
        bc_one=(ImageView)findViewById(R.id.bc_one);
        bc_two=(ImageView)findViewById(R.id.bc_two);
        bc_thrree=(ImageView)findViewById(R.id.bc_three);
        bc_for=(ImageView)findViewById(R.id.bc_four);

        bcc_one=(ImageView)findViewById(R.id.bcc_one);
        bcc_two=(ImageView)findViewById(R.id.bcc_two);
        bcc_three=(ImageView)findViewById(R.id.bcc_three);
        bcc_four=(ImageView)findViewById(R.id.bcc_four);

        // Restores earned badges, treating a null stored string as not earned: nothing is shown
        // unless MAGIC_BOX holds a value, and the first of MAGIC_BOX2, 3, 4 that is null decides
        // how many badges appear. Example: MAGIC_BOX and MAGIC_BOX2 set, MAGIC_BOX3 null, so the
        // second branch shows bcc_one and bcc_two.
        if(LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.MAGIC_BOX)!=null){
            if(LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.MAGIC_BOX2)==null){
                bcc_one.setVisibility(View.VISIBLE);
            }
            else if(LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.MAGIC_BOX3)==null){
                bcc_one.setVisibility(View.VISIBLE);
                bcc_two.setVisibility(View.VISIBLE);
            }
            else if(LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.MAGIC_BOX4)==null){
                bcc_one.setVisibility(View.VISIBLE);
                bcc_two.setVisibility(View.VISIBLE);
                bcc_three.setVisibility(View.VISIBLE);

            }
            else if(Integer.parseInt(LoginPreferenceManager.GetStringData(getApplicationContext(),Utility.MAGIC_BOX4))==4){
                // Reached only when MAGIC_BOX2, 3 and 4 all hold values; the handler stores
                // MAGIC_BOX4 as "4", so this shows all four badges. Non-numeric text under that
                // key makes parseInt throw NumberFormatException.
                bcc_one.setVisibility(View.VISIBLE);
                bcc_two.setVisibility(View.VISIBLE);
                bcc_three.setVisibility(View.VISIBLE);
                bcc_four.setVisibility(View.VISIBLE);
            }

        }

        box=(TextView)findViewById(R.id.magicbox);
        ready=(TextView)findViewById(R.id.ready);
        buy_more=(TextView)findViewById(R.id.buy);
        coin=(TextView)findViewById(R.id.coin);
        // Appending "" turns the int into text; passing the int alone to setText would be read as
        // a string resource id.
        coin.setText(score + "");
        buy_coin=(RelativeLayout)findViewById(R.id.buy_coin);
        buy_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts Activity_Off on top without finishing this screen, so returning from it
                // lands back here.
                Intent i=new Intent(getApplicationContext(),Activity_Off.class);
                startActivity(i);
            }
        });
        close=(ImageView)findViewById(R.id.magic_close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules teardown, so the click sound still plays; the handler is
                // unregistered later in onDestroy.
                finish();
                Sound_Manager.Button_Click();
            }
        });
        // One Typeface loaded from the app assets is shared by the sixteen TextViews below.
        Typeface tf = Typeface.createFromAsset(getAssets(), "comicbd.ttf");
        box.setTypeface(tf);
        ready.setTypeface(tf);
        buy_more.setTypeface(tf);
        coin.setTypeface(tf);
        wait1.setTypeface(tf);
        wait11.setTypeface(tf);
        wait3.setTypeface(tf);
        wait13.setTypeface(tf);
        wait5.setTypeface(tf);
        wait15.setTypeface(tf);
        wait7.setTypeface(tf);
        wait17.setTypeface(tf);
        wait2.setTypeface(tf);
        wait4.setTypeface(tf);
        wait6.setTypeface(tf);
        wait8.setTypeface(tf);



    }

    /**
     * The Handler binds to the Looper of the calling thread; since onCreate calls this, callbacks
     * run on the main thread and may update views directly. Messages with any what other than 3
     * fall through untouched.
     */
    public  void initHandler() {
        //Declare your Handler and manipulate the message you get here
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {



                // timer tick: arg1 = elapsed hours, arg2 = elapsed minutes
                if (message.what == 3) {

                    // Each box has its own hour window and step size, and no two ranges overlap,
                    // so at most one branch runs per tick.
                    int Hours = message.arg1;
                    int Minutes = message.arg2;
                    System.out.println("hours"+Hours);
                    System.out.println("Minutes"+Minutes);

                    // First box, hour 0: one frame per 5 minutes from minute 5, so minutes 0 to 4
                    // change nothing; minute 23 falls in 20 to 24 and shows fill_four. Minutes 55
                    // to 58 take fill_eleven so that minute 59 alone completes the box.
                    if(Hours==0 && Minutes>=5 && Minutes<=9){

                        bc_one.setBackgroundResource(R.drawable.fill_one);
                    }
                   else  if(Hours==0 && Minutes>=10 && Minutes<=14){

                        bc_one.setBackgroundResource(R.drawable.fill_two);
                    }
                    else  if(Hours==0 && Minutes>=15 && Minutes<=19){

                        bc_one.setBackgroundResource(R.drawable.fill_three);
                    }
                    else  if(Hours==0 && Minutes>=20 && Minutes<=24){

                        bc_one.setBackgroundResource(R.drawable.fill_four);
                    }
                    else  if(Hours==0 && Minutes>=25 && Minutes<=29){

                        bc_one.setBackgroundResource(R.drawable.fill_five);
                    }
                    else  if(Hours==0 && Minutes>=30 && Minutes<=34){

                        bc_one.setBackgroundResource(R.drawable.fill_six);
                    }
                    else  if(Hours==0 && Minutes>=35 && Minutes<=39){

                        bc_one.setBackgroundResource(R.drawable.fill_seven);
                    }
                    else  if(Hours==0 && Minutes>=40 && Minutes<=44){

                        bc_one.setBackgroundResource(R.drawable.fill_eight);
                    }
                    else  if(Hours==0 && Minutes>=45 && Minutes<=49){

                        bc_one.setBackgroundResource(R.drawable.fill_nine);
                    }
                    else  if(Hours==0 && Minutes>=50 && Minutes<=54){

                        bc_one.setBackgroundResource(R.drawable.fill_ten);
                    }
                    else  if(Hours==0 && Minutes>=55 && Minutes<=58){

                        bc_one.setBackgroundResource(R.drawable.fill_eleven);
                    }
                    else  if(Hours==0&&Minutes==59){

                        bc_one.setBackgroundResource(R.drawable.fill_twel);
                        // Stores "1" under MAGIC_BOX1 and shows the first badge at once; each tick
                        // that lands on minute 59 repeats the write.
                        LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.MAGIC_BOX1, Integer.toString(1));
                        bcc_one.setVisibility(View.VISIBLE);
                    }

                    /////2  2 hour...............
                    else  if(Hours==1 && Minutes>=10 && Minutes<=19){

                        // Second box spans hours 1 and 2 in 10-minute steps from minute 10: hour 1
                        // yields fill_one to fill_six, hour 2 fill_seven to fill_twel. Example:
                        // 2:33 falls in 30 to 39 of hour 2 and shows fill_nine; minutes 0 to 9 of
                        // either hour change nothing.
                        bc_two.setBackgroundResource(R.drawable.fill_one);
                    }
                    else  if(Hours==1 && Minutes>=20 && Minutes<=29){

                        bc_two.setBackgroundResource(R.drawable.fill_two);
                    }
                    else  if(Hours==1 && Minutes>=30 && Minutes<=39){

                        bc_two.setBackgroundResource(R.drawable.fill_three);
                    }
                    else  if(Hours==1 && Minutes>=40 && Minutes<=49){

                        bc_two.setBackgroundResource(R.drawable.fill_four);
                    }
                    else  if(Hours==1 && Minutes>=50 && Minutes<=58){

                        bc_two.setBackgroundResource(R.drawable.fill_five);
                    }
                    else  if(Hours==1&&Minutes==59){

                        bc_two.setBackgroundResource(R.drawable.fill_six);
                    }
                    else  if(Hours==2 && Minutes>=10 && Minutes<=19){

                        bc_two.setBackgroundResource(R.drawable.fill_seven);
                    }
                    else  if(Hours==2 && Minutes>=20 && Minutes<=29){

                        bc_two.setBackgroundResource(R.drawable.fill_eight);
                    }
                    else  if(Hours==2 && Minutes>=30 && Minutes<=39){

                        bc_two.setBackgroundResource(R.drawable.fill_nine);
                    }
                    else  if(Hours==2 && Minutes>=40 && Minutes<=49){

                        bc_two.setBackgroundResource(R.drawable.fill_ten);
                    }
                    else  if(Hours==2 && Minutes>=50 && Minutes<=58){

                        bc_two.setBackgroundResource(R.drawable.fill_eleven);
                    }
                    else  if(Hours==2&&Minutes==59){

                        bc_two.setBackgroundResource(R.drawable.fill_twel);
                        // At 2:59 stores "2" under MAGIC_BOX2, the key onCreate checks before
                        // restoring a second badge.
                        LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.MAGIC_BOX2, Integer.toString(2));
                        bcc_two.setVisibility(View.VISIBLE);
                    }
                    ////////3 3 hour.....................
                    else  if(Hours==3 && Minutes>=15 && Minutes<=29){
                        // Third box spans hours 3 to 5 in 15-minute steps from minute 15, four
                        // frames per hour (15 to 29, 30 to 44, 45 to 58, 59), twelve in all; 4:50
                        // shows fill_seven.
                        bc_thrree.setBackgroundResource(R.drawable.fill_one);
                    }
                    else  if(Hours==3 && Minutes>=30 && Minutes<=44){
                        bc_thrree.setBackgroundResource(R.drawable.fill_two);
                    }
                    else  if(Hours==3 && Minutes>=45 && Minutes<=58){
                        bc_thrree.setBackgroundResource(R.drawable.fill_three);
                    }
                    else  if(Hours==3&&Minutes==59){
                        bc_thrree.setBackgroundResource(R.drawable.fill_four);
                    }
                    else  if(Hours==4 && Minutes>=15 && Minutes<=29){
                        bc_thrree.setBackgroundResource(R.drawable.fill_five);
                    }
                    else  if(Hours==4 && Minutes>=30 && Minutes<=44){
                        bc_thrree.setBackgroundResource(R.drawable.fill_six);
                    }
                    else  if(Hours==4 && Minutes>=45 && Minutes<=58){
                        bc_thrree.setBackgroundResource(R.drawable.fill_seven);
                    }
                    else  if(Hours==4&&Minutes==59){
                        bc_thrree.setBackgroundResource(R.drawable.fill_eight);
                    }
                    else  if(Hours==5 && Minutes>=15 && Minutes<=29){
                        bc_thrree.setBackgroundResource(R.drawable.fill_nine);
                    }
                    else  if(Hours==5 && Minutes>=30 && Minutes<=44){
                        bc_thrree.setBackgroundResource(R.drawable.fill_ten);
                    }
                    else  if(Hours==5 && Minutes>=45 && Minutes<=58){
                        bc_thrree.setBackgroundResource(R.drawable.fill_eleven);
                    }
                    else  if(Hours==5&&Minutes==59){
                        // At 5:59 stores "3" under MAGIC_BOX3, which onCreate reads to choose
                        // between two and three restored badges.
                        LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.MAGIC_BOX3, Integer.toString(3));
                        bc_thrree.setBackgroundResource(R.drawable.fill_twel);
                        bcc_three.setVisibility(View.VISIBLE);
                    }

                    /////////4 4 hour......................
                    else  if(Hours==6 && Minutes>=20 && Minutes<=39){
                        // Fourth box spans hours 6 to 9 in 20-minute steps from minute 20, three
                        // frames per hour (20 to 39, 40 to 58, 59); 8:45 shows fill_eight and 9:59
                        // completes it.
                        bc_for.setBackgroundResource(R.drawable.fill_one);
                    }
                    else  if(Hours==6 && Minutes>=40 && Minutes<=58){
                        bc_for.setBackgroundResource(R.drawable.fill_two);
                    }
                    else  if(Hours==6&&Minutes==59){
                        bc_for.setBackgroundResource(R.drawable.fill_three);
                    }
                    else  if(Hours==7 && Minutes>=20 && Minutes<=39){
                        bc_for.setBackgroundResource(R.drawable.fill_four);
                    }
                    else  if(Hours==7 && Minutes>=40 && Minutes<=58){
                        bc_for.setBackgroundResource(R.drawable.fill_five);
                    }
                    else  if(Hours==7&&Minutes==59){
                        bc_for.setBackgroundResource(R.drawable.fill_six);
                    }
                    else  if(Hours==8 && Minutes>=20 && Minutes<=39){
                        bc_for.setBackgroundResource(R.drawable.fill_seven);
                    }
                    else  if(Hours==8 && Minutes>=40 && Minutes<=58){
                        bc_for.setBackgroundResource(R.drawable.fill_eight);
                    }
                    else  if(Hours==8&&Minutes==59){
                        bc_for.setBackgroundResource(R.drawable.fill_nine);
                    }
                    else  if(Hours==9 && Minutes>=20 && Minutes<=39){
                        bc_for.setBackgroundResource(R.drawable.fill_ten);
                    }
                    else  if(Hours==9 && Minutes>=40 && Minutes<=58){
                        bc_for.setBackgroundResource(R.drawable.fill_eleven);
                    }
                    else  if(Hours==9&&Minutes==59){
                        // Stores "4" under MAGIC_BOX4; onCreate parses this key and shows all four
                        // badges when it equals 4.
                        LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.MAGIC_BOX4, Integer.toString(4));
                        bc_for.setBackgroundResource(R.drawable.fill_twel);
                        bcc_four.setVisibility(View.VISIBLE);
                    }

                    else if (Hours==10){

                        // During hour 10 every tick hides all four badges; the stored MAGIC_BOX
                        // keys are not cleared here. Hours above 10 match no branch and leave the
                        // views as they are.
                        bcc_one.setVisibility(View.GONE);
                        bcc_two.setVisibility(View.GONE);
                        bcc_three.setVisibility(View.GONE);
                        bcc_four.setVisibility(View.GONE);

                    }

                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler like this one.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters before the field is nulled, so TimerTest is given the same instance it
        // received in onCreate.
        TimerTest.getInstance().RemoveHandler(handler);
        // Clearing the static field drops its reference to this Handler, whose callback reaches
        // this activity's views, once the activity is destroyed.
        handler = null;
    }

    // back button is disabled on this screen
    @Override
    public void onBackPressed() {

    }




}
