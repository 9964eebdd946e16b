/*
 * Shows the chip count saved under "current_money" in the "mygame" preferences, and closes with a
 * click sound when its close button is pressed.
 */
package com.almevik.blackjack;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.almevik.blackjack.sound.Sound_Manager;

// asks for more chips; no purchase is made here
public class Activity_Off extends Activity {
    TextView chips;
    Button close;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off);
        chips = (TextView) findViewById(R.id.off_chips);
        close = (Button) findViewById(R.id.off_close);
        // Read once in onCreate, with 0 when nothing is saved, so the number does not refresh
        // while this screen stays open.
        chips.setText("" + getSharedPreferences("mygame", MODE_PRIVATE).getInt("current_money", 0));
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Sound_Manager.Button_Click();
                finish();
            }
        });
    }
}
