// Stand-in for Google Mobile Ads (AdMob), an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private NativeAd.OnNativeAdLoadedListener mNativeAdListener;
    private AdListener mAdListener;

    public void loadAd(AdRequest adRequest) {
        mNativeAdListener.onNativeAdLoaded(new NativeAd());
        if (mAdListener != null) {
            mAdListener.onAdLoaded();
        }
    }

    public static class Builder {
        private final AdLoader mAdLoader = new AdLoader();

        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            mAdLoader.mNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            mAdLoader.mAdListener = listener;
            return this;
        }

        public AdLoader build() {
            return mAdLoader;
        }
    }
}
