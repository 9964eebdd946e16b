/*
 * An AdListener that stores a Context but overrides no callback, so every ad event keeps the base
 * class's behaviour.
 */
package com.almevik.blackjack;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context context;

    public ToastAdListener(Context context) {
        this.context = context;
    }
}
