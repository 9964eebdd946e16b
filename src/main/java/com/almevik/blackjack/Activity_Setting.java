/*
 * Shows one switch bound to the "sound" flag in the "mygame" preferences. isSoundOn is the reader
 * that Sound_Manager checks before each clip, so a change here silences or restores every sound at
 * once.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.almevik.blackjack.sound.Sound_Manager;

public class Activity_Setting extends Activity {
    private static final String SOUND = "sound";
    Switch sound;
    Button close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        sound = (Switch) findViewById(R.id.setting_sound);
        close = (Button) findViewById(R.id.setting_close);
        // Set before the listener is attached, so showing the saved state writes nothing back.
        sound.setChecked(isSoundOn(this));
        sound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes synchronously, so the next click sound already sees the new flag.
                getSharedPreferences("mygame", MODE_PRIVATE).edit().putBoolean(SOUND, isChecked).commit();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound_Manager.Button_Click();
                finish();
            }
        });
    }

    public static boolean isSoundOn(Context context) {
        // True when nothing is saved, so sound is on until the switch is first turned off.
        return context.getSharedPreferences("mygame", MODE_PRIVATE).getBoolean(SOUND, true);
    }
}
