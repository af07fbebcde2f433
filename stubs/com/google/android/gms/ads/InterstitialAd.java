/*
 * Stand-in for the ad network SDK's full-screen ad: the served SDK only works against the ad
 * servers, so this replacement answers every load with "no fill" and the app's own fallbacks run.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad that never loads: its loads are answered as the banner's are, with no fill, so
 * there is never one to show.
 */
public class InterstitialAd {

    private final AdView loader;

    public InterstitialAd(Context context) {
        loader = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        loader.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        loader.loadAd(adRequest);
    }

    /** Shows nothing: no ad is ever loaded. */
    public void show() {
    }
}
