/*
 * Stand-in for the ad network SDK's listener: the served SDK only works against the ad servers, so
 * this replacement answers every load with "no fill" and the app's own fallbacks run.
 */
package com.google.android.gms.ads;

/**
 * Callbacks of an {@link AdView} or {@link InterstitialAd}; here only onAdFailedToLoad is ever called.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    /** @param errorCode {@link AdRequest#ERROR_CODE_NO_FILL} in this stand-in */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
