/*
 * Loads and shows ads from two networks, AdMob and Facebook Audience Network, using ad unit IDs
 * read from string resources through the Context given to the constructor. Interstitials follow
 * load-then-show: admobInterstitial hands the loaded ad to an AdmobInterCallback, and the caller
 * shows it. facebookInterstitial instead keeps its ad in a field that showFacebookInterstitialAd
 * later checks and shows, and it reloads the ad after each dismissal. Banner and native methods
 * start an asynchronous load; the native ones inflate a caller-supplied layout in the load
 * callback through inflateAd or displayNativeAd. Most load failures are only logged or ignored.
 */
package com.lorsaza.app.adsManager;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorsaza.app.R;

import java.util.ArrayList;
import java.util.List;

public class AdsManager {

    /**
     * Used both to look up ad unit IDs from resources and to construct ads and inflate views, so
     * every method depends on the constructor having set it.
     */
    Context context;
    /**
     * Shared by both Facebook banner methods, so each call overwrites the reference to the
     * previous banner, while the earlier view stays in whatever container it was added to.
     */
    AdView facebookBanner;
    /**
     * Null until facebookInterstitial has run once; showFacebookInterstitialAd checks for that
     * before showing.
     */
    private InterstitialAd facebookInterstitial;

    public AdsManager(Context context) {
        this.context = context;
    }

    /**
     * Requests an AdMob interstitial. Nothing in this class keeps the result, so the caller must
     * hold the ad passed to onLoaded and show it itself.
     */
    public void admobInterstitial(AdmobInterCallback admobInterCallback) {
        AdRequest adRequest = new AdRequest.Builder().build();
        com.google.android.gms.ads.interstitial.InterstitialAd.load(context,
                context.getResources().getString(R.string.interstitial_ad_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        admobInterCallback.onLoaded(interstitialAd);
                        Log.i("admobInterstitial", "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The callback fires before logging; the error detail is only logged and
                        // is not passed to the caller.
                        admobInterCallback.onFailed();
                        Log.i("admobInterstitial", loadAdError.getMessage());
                    }
                });

    }

    /**
     * Only issues the request. The caller owns the AdView, and its unit ID and size must already
     * be set for the load to work.
     */
    public void loadAdmobBannerAd(com.google.android.gms.ads.AdView adView) {
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }


    /**
     * Each call replaces the field with a new ad object, so an ad loaded by an earlier call can no
     * longer be shown through showFacebookInterstitialAd.
     */
    public void facebookInterstitial(FacebookIntCallback facebookIntCallback) {
        facebookInterstitial = new InterstitialAd(context, context.getResources().getString(R.string.facebook_interstitial_ad));
        InterstitialAdListener adListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The caller is told first, then the same ad object starts loading again, so a
                // later showFacebookInterstitialAd call can find a freshly loaded ad.
                facebookIntCallback.onDismissed();
                facebookInterstitial.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Load errors are only logged and never reach the caller, so
                // showFacebookInterstitialAd returns false afterwards.
                Log.d("facebookInterstitial", "onAdLoaded: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("facebookInterstitial", "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        // The listener is attached through the load config, and loading starts immediately.
        facebookInterstitial.loadAd(
                facebookInterstitial.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());
    }

    /**
     * Returns true only when an ad exists and has finished loading; false covers three cases: no
     * load yet, a load still running, or a failed load.
     */
    public Boolean showFacebookInterstitialAd() {
        if (facebookInterstitial != null && facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.show();
            return true;
        } else {
            return false;
        }
    }


    public void loadFbBannerAd(LinearLayout linearLayout) {

        // A 90dp-high banner. It is added to the container before loading, so the view sits in the
        // layout even if the load fails.
        facebookBanner = new AdView(context, context.getString(R.string.facebook_banner),
                AdSize.BANNER_HEIGHT_90);
        // Add the ad view to the container
        linearLayout.addView(facebookBanner);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("loadFbBannerAd", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("loadFbBannerAd", "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookBanner.loadAd(
                facebookBanner.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

    }

    public void loadFbSmallBannerAd(LinearLayout linearLayout) {

        // Same flow as loadFbBannerAd but with a 50dp height; it logs under the same tag and
        // reuses the facebookBanner field.
        facebookBanner = new AdView(context, context.getString(R.string.facebook_banner),
                AdSize.BANNER_HEIGHT_50);
        // Add the ad view to the container
        linearLayout.addView(facebookBanner);
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i("loadFbBannerAd", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.i("loadFbBannerAd", "onAdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        };

        facebookBanner.loadAd(
                facebookBanner.buildLoadAdConfig()
                        .withAdListener(adListener)
                        .build());

    }

    /////////// Native fb Ad //////////////

    public void loadFbNativeAd(int layoutId, FrameLayout nativeAdLayout) {
        // Only the listener holds this ad while it loads, and there is no field for it; the
        // callback below renders it once loaded.
        NativeAd nativeAd = new NativeAd(context, context.getString(R.string.facebook_native));
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Failures are ignored entirely, so the container stays as it was.
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Skips callbacks for any ad object other than the one created in this call, which
                // the listener captures from the enclosing method.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(layoutId, nativeAd, nativeAdLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }


    private void inflateAd(int layoutId, NativeAd nativeAd, FrameLayout nativeAdLayout) {
        // Clears any earlier interaction binding on this ad before it is bound to the newly
        // inflated view.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(layoutId, nativeAdLayout, false);
        // Existing children are not removed, unlike in displayNativeAd, so each successful load
        // appends another ad view to the container.
        nativeAdLayout.addView(adView);


        // Create native UI using the ad metadata.
        MediaView nativeAdIcon = adView.findViewById(R.id.ad_app_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.ad_headline);
        MediaView nativeAdMedia = adView.findViewById(R.id.ad_media);
        TextView nativeAdBody = adView.findViewById(R.id.ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

        // You can use the following to specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the button respond to clicks; the media and icon views are passed
        // separately for the SDK to render.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    ////// Admob Native ad ///////


    public void admobNativeAd(FrameLayout adFrame, int layoutId) {
        Log.d("admobNativeAd", "admobNativeAd: ");
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.admobe_native))
                .forNativeAd(nativeAd -> {
                    Log.d("admobNativeAd", "admobNativeAd: ");
                    displayNativeAd(layoutId, adFrame, nativeAd);
                })
                .withAdListener(new com.google.android.gms.ads.AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        Log.d("admobNativeAd", "admobNativeAd: ");
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    private void displayNativeAd(int layoutId, FrameLayout nativeAdLayout, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        // Inflate a layout and add it to the parent ViewGroup.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent, so the root's layout_* attributes are dropped. The layout's
        // root must be a NativeAdView, or the cast throws.
        NativeAdView adView = (NativeAdView) inflater.inflate(layoutId, null);

        TextView nativeAdTitle = adView.findViewById(R.id.ad_headline);
        ImageView nativeAdIcon = adView.findViewById(R.id.ad_app_icon);
        TextView nativeAdBody = adView.findViewById(R.id.ad_body);
        Button nativeAdCallToAction = adView.findViewById(R.id.ad_call_to_action);

        // Set other ad assets.
        // Ad Icon
        adView.setIconView(nativeAdIcon);
        ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
        // Ad Headline
        nativeAdTitle.setText(nativeAd.getHeadline());
        adView.setHeadlineView(nativeAdTitle);
        // Ad Body
        nativeAdBody.setText(nativeAd.getBody());
        adView.setBodyView(nativeAdBody);
        // Ad Call to Action
        nativeAdCallToAction.setText(nativeAd.getCallToAction());
        adView.setCallToActionView(nativeAdCallToAction);

        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        // The media view is registered but given no content here; setNativeAd below lets the SDK
        // fill it.
        adView.setMediaView(mediaView);

        // Set the NativeAd, which also prepares the view for ad events.
        adView.setNativeAd(nativeAd);
        // Ensure that the parent view doesn't already contain an ad view.
        nativeAdLayout.removeAllViews();
        // Place the AdView into the parent.
        nativeAdLayout.addView(adView);
    }


    /**
     * Reports the result of admobInterstitial: onLoaded with the ready ad or onFailed with no
     * details.
     */
    public interface AdmobInterCallback {
        void onLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd);

        void onFailed();
    }


    /**
     * Reports only dismissal of the Facebook interstitial; load success or failure never reaches
     * the caller.
     */
    public interface FacebookIntCallback {
        void onDismissed();
    }


}
