// Stand-in for Facebook Audience Network, an ad service that is not rebuilt here: every load
// answers at once with a blank ad, and a shown ad reports shown, then dismissed.
package com.facebook.ads;

public class AdError {

    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
