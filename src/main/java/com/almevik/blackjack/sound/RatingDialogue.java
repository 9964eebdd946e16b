/*
 * Shows a rate prompt on the given activity. Rate Now opens the Play Store details page for the
 * app's own package with ACTION_VIEW, and Later only dismisses the dialog.
 */
package com.almevik.blackjack.sound;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class RatingDialogue {
    private Activity activity;

    public RatingDialogue(Activity activity) {
        this.activity = activity;
    }

    public void displayDialogue() {
        // The builder needs the Activity, not the application context, because a dialog needs a
        // window token from a running activity.
        new AlertDialog.Builder(activity)
                .setTitle("Rate Us")
                .setMessage("Enjoying the game? Please rate it.")
                .setPositiveButton("Rate Now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package name is read when the button is pressed, so the store page
                        // matches the installed app id.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
