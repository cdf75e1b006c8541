// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner: a plain view that stays blank. */
public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        config.listener.onAdLoaded(this);
    }
}
