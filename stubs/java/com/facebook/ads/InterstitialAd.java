// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    private InterstitialAdListener mListener;
    private boolean mLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        mListener = (InterstitialAdListener) config.listener;
        loadAd();
    }

    /** Loads again with the listener of the last configured load. */
    public void loadAd() {
        mLoaded = true;
        mListener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean show() {
        mLoaded = false;
        mListener.onInterstitialDisplayed(this);
        mListener.onInterstitialDismissed(this);
        return true;
    }
}
