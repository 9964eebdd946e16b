/*
 * Home screen that opens the table and four reward screens. onCreate builds the Sound_Manager that
 * the static play calls need, and saves a start date for the daily reward when none exists.
 * onResume rereads the chip count, so amounts changed on other screens show on return. Every
 * button shares one click handler, which plays a click and picks the screen by comparing the
 * pressed view.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almevik.blackjack.Date_Compare.LoginPreferenceManager;
import com.almevik.blackjack.Date_Compare.Utility;
import com.almevik.blackjack.sound.Sound_Manager;

// the home screen
public class Activity_second extends Activity implements View.OnClickListener {
    Button table, free_chips, every_day, magic_box, scratch;
    TextView chips;
    private Sound_Manager sound_manager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        // Each creation makes a new Sound_Manager, which releases any earlier static pool and
        // reloads the clips.
        sound_manager = new Sound_Manager(getApplicationContext());
        // the daily reward counts days from the first start
        if (LoginPreferenceManager.GetStringData(getApplicationContext(), Utility.LAST_DATE) == null) {
            LoginPreferenceManager.SaveStringData(getApplicationContext(), Utility.LAST_DATE, Utility.GetCurrentDate());
        }

        chips = (TextView) findViewById(R.id.home_chips);
        table = (Button) findViewById(R.id.home_table);
        free_chips = (Button) findViewById(R.id.home_free_chips);
        every_day = (Button) findViewById(R.id.home_every_day);
        magic_box = (Button) findViewById(R.id.home_magic_box);
        scratch = (Button) findViewById(R.id.home_scratch);

        table.setOnClickListener(this);
        free_chips.setOnClickListener(this);
        every_day.setOnClickListener(this);
        magic_box.setOnClickListener(this);
        scratch.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is in onResume rather than onCreate, so chips won at the table or earned elsewhere
        // show as soon as the user comes back.
        chips.setText("" + getSharedPreferences("mygame", MODE_PRIVATE).getInt("current_money", 0));
    }

    @Override
    public void onClick(View v) {
        Sound_Manager.Button_Click();
        // This is the default screen: a view that matches none of the four reward buttons, in
        // practice the table button, opens the game table.
        Class<?> screen = Activity_GamePlay.class;
        if (v == free_chips) {
            screen = Activity_FreeChips.class;
        } else if (v == every_day) {
            screen = Activity_EveryDay.class;
        } else if (v == magic_box) {
            screen = Activity_Magic_Box.class;
        } else if (v == scratch) {
            screen = Activity_Scratch.class;
        }
        startActivity(new Intent(getApplicationContext(), screen));
    }
}
