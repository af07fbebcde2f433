/*
 * Stand-in for the ad network SDK's full-screen ad: the served SDK only works against the ad
 * servers, so this replacement answers every load with "no fill" and the app's own fallbacks run.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A full-screen ad that never loads: every load fails with no fill, so there is never one to show.
 */
public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later on the main looper with onAdFailedToLoad(ERROR_CODE_NO_FILL) to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
