// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
