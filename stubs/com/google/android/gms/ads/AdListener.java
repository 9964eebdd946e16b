// Stand-in for the ad service's listener (no ad service is rebuilt here): only the members the app calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
