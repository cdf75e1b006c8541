/*
 * Hosts a four-page pager and drives interstitial ads. onCreate stores the running instance in a
 * static field, observes Constants.adType and starts the ad-config request, whose reply or failure
 * sets adType. Each value the observer receives triggers loadInterstitial, which requests an AdMob
 * or Facebook ad. Fragments call the static showAd and changeToolbarTitle when their page becomes
 * visible; both act through sInstance, which onDestroy clears only while it still points to this
 * activity.
 */
package com.lorsaza.app.ui.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.R;
import com.lorsaza.app.adsManager.AdsConfig;
import com.lorsaza.app.adsManager.AdsManager;
import com.lorsaza.app.ui.base.BaseActivity;
import com.lorsaza.app.ui.categories.CategoriesFragment;
import com.lorsaza.app.ui.countries.CountriesFragment;
import com.lorsaza.app.ui.resources.ResourcesFragment;
import com.lorsaza.app.ui.visasjobs.VisasJobsFragment;
import com.lorsaza.app.util.Constants;
import com.lorsaza.app.util.RateAppDialog;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Pages through the latest jobs and the jobs by country, category and resource. It loads the ad
 * configuration into Constants.adType, and its static showAd and changeToolbarTitle act on the
 * running instance.
 */
public class MainActivity extends BaseActivity {

    private static final String AD_CONFIG_PATH = "api/adsconfig";
    /**
     * Any adType other than 0 (AdMob) or 1 (Facebook) loads no ads.
     */
    private static final int NO_ADS = -1;

    /**
     * Static handle to the latest created main screen. Fragments hold no reference to it, so
     * showAd and changeToolbarTitle read it from here. It is null after onDestroy until the next
     * onCreate.
     */
    private static MainActivity sInstance;

    private AdsManager mAdsManager;
    /**
     * Null until an AdMob ad has loaded, and set back to null at each new request or failed load,
     * so showAd only shows an ad that is ready.
     */
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityComponent().inject(this);
        sInstance = this;
        setContentView(R.layout.activity_main);

        mAdsManager = new AdsManager(this);
        // Registering the observer before loadAdConfig lets the value that the request sets reach
        // loadInterstitial. The observer is tied to this activity as its owner.
        Constants.adType.observe(this, this::loadInterstitial);
        loadAdConfig();

        ViewPager viewPager = findViewById(R.id.view_pager);
        // Position 0, and any position outside 1-3, gives the latest-jobs fragment with no
        // arguments. A count of 4 keeps positions within 0-3.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new CountriesFragment();
                    case 2:
                        return new CategoriesFragment();
                    case 3:
                        return new ResourcesFragment();
                    default:
                        return new VisasJobsFragment();
                }
            }

            @Override
            public int getCount() {
                return 4;
            }
        });
    }

    private void loadAdConfig() {
        // The request is queued asynchronously, and Retrofit delivers its callbacks on the Android
        // main thread.
        JobsVisasApplication.get(this).getComponent().svService().getAdConfig(AD_CONFIG_PATH)
                .enqueue(new Callback<List<AdsConfig>>() {
                    @Override
                    public void onResponse(Call<List<AdsConfig>> call, Response<List<AdsConfig>> response) {
                        List<AdsConfig> configs = response.body();
                        // Only the first config entry counts. A successful reply whose first entry
                        // returns 1 from getIsFacebookAds gives adType 1. An error status, a null
                        // body, an empty list or a null value each give NO_ADS.
                        Integer adType = response.isSuccessful() && configs != null && !configs.isEmpty()
                                ? configs.get(0).getIsFacebookAds() : null;
                        Constants.adType.setValue(adType != null ? adType : NO_ADS);
                    }

                    @Override
                    public void onFailure(Call<List<AdsConfig>> call, Throwable t) {
                        Constants.adType.setValue(NO_ADS);
                    }
                });
    }

    private void loadInterstitial(Integer adType) {
        // Drops any earlier AdMob ad, so after a type change no ad of the old kind stays ready.
        mInterstitialAd = null;
        // Values other than 0 and 1, NO_ADS among them, request nothing.
        if (adType == 0) {
            mAdsManager.admobInterstitial(new AdsManager.AdmobInterCallback() {
                @Override
                public void onLoaded(InterstitialAd interstitialAd) {
                    mInterstitialAd = interstitialAd;
                }

                @Override
                public void onFailed() {
                    mInterstitialAd = null;
                }
            });
        } else if (adType == 1) {
            // The Facebook ad is held by the ads manager, so this load callback keeps nothing.
            mAdsManager.facebookInterstitial(() -> { });
        }
    }

    /**
     * Shows a loaded interstitial of the current ad type, then requests the next one. Does nothing
     * while no main screen runs.
     */
    public static void showAd() {
        Integer adType = Constants.adType.getValue();
        if (sInstance == null || adType == null) {
            return;
        }
        // An AdMob ad is shown only once it has loaded. The next one is requested at once, and
        // that request first clears the ad just shown.
        if (adType == 0 && sInstance.mInterstitialAd != null) {
            sInstance.mInterstitialAd.show(sInstance);
            sInstance.loadInterstitial(adType);
        } else if (adType == 1) {
            // The Facebook interstitial loads its next ad itself once dismissed.
            sInstance.mAdsManager.showFacebookInterstitialAd();
        }
    }

    public static void changeToolbarTitle(String title) {
        if (sInstance != null) {
            sInstance.getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        // Offers the rate dialog first. Executing pending transactions makes an added dialog
        // appear among the fragments at once. If it is there, back stops here; otherwise the
        // activity handles back as usual.
        RateAppDialog.show(this, getSupportFragmentManager());
        getSupportFragmentManager().executePendingTransactions();
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RateAppDialog) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The check lets a newer instance that was created before this one is destroyed keep its
        // registration.
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
