// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.facebook.ads;

public interface Ad {

    /** What a load is given: the listener that hears how it went. */
    final class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    final class LoadConfigBuilder {
        private AdListener mListener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            mListener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(mListener);
        }
    }
}
