/*
 * Checks MainActivity: the ad config sets the shared Constants.adType, a failed config sets a
 * value meaning no ads, the action bar title follows the view pager's page, and back shows a rate
 * prompt unless APP_RATER has it disabled, with the negative button closing the app and the
 * positive one opening the store and disabling the prompt.
 */
package com.lorsaza.app.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.R;
import com.lorsaza.app.util.Constants;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    /** A value that the ad config never gives, set before each test. */
    private static final int UNSET = 5;

    /**
     * Constants.adType is static and outlives each test, so it is reset here; the config tests
     * then wait for it to move away from UNSET.
     */
    @Before
    public void unsetAdType() {
        Constants.adType.setValue(UNSET);
    }

    private MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void theAdConfigSetsTheAdType() {
        // The config row with IsFacebookAds set to 1 is expected to give ad type 1.
        answer("/api/adsconfig", "[{\"ID\":1,\"IsFacebookAds\":1}]");
        open();
        waitUntil(() -> Constants.adType.getValue() != UNSET);
        assertEquals(1, (int) Constants.adType.getValue());
    }

    @Test
    public void aFailedConfigMeansNoAds() {
        answer("/api/adsconfig", new MockResponse().setResponseCode(500));
        open();
        waitUntil(() -> Constants.adType.getValue() != UNSET);
        // Any value other than 0 and 1 counts as no ads.
        int adType = Constants.adType.getValue();
        assertTrue(adType != 0 && adType != 1);
    }

    @Test
    public void theTitleFollowsThePage() {
        MainActivity activity = open();
        // Page 0 shows Latest Jobs; for pages 1 to 3 the title is titles[page - 1].
        assertEquals("Latest Jobs", activity.getSupportActionBar().getTitle());
        ViewPager pager = activity.findViewById(R.id.view_pager);
        String[] titles = {"Jobs By Country", "Jobs By Category", "Jobs By Resource"};
        for (int page = 1; page <= 3; page++) {
            pager.setCurrentItem(page);
            assertEquals(titles[page - 1], activity.getSupportActionBar().getTitle());
        }
    }

    @Test
    public void backShowsTheRatePromptWhoseLaterClosesTheApp() {
        MainActivity activity = open();
        // Back must not finish while the rate prompt is enabled; it shows the prompt instead.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The negative button closes the app, which may happen after posted work, hence waitUntil.
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(activity::isFinishing);
    }

    @Test
    public void rateOpensTheStoreAndDisablesThePrompt() {
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.lorsaza.app"));
        ResolveInfo storeApp = new ResolveInfo();
        storeApp.activityInfo = new ActivityInfo();
        storeApp.activityInfo.packageName = "store.example";
        storeApp.activityInfo.name = "Store";
        // Registers an activity for the store intent in the shadow package manager, so the store
        // URI resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(store, storeApp);
        MainActivity activity = open();
        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek checks for a started activity without consuming it, so getNextStartedActivity can
        // still read it below.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(store.getData(), shadowOf(activity).getNextStartedActivity().getData());
        // Rating must also set DISABLED in the APP_RATER preferences.
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0).getBoolean("DISABLED", false));
    }

    @Test
    public void backClosesTheScreenOnceThePromptIsDisabled() {
        // DISABLED is preset, so back skips the prompt and finishes at once.
        RuntimeEnvironment.getApplication().getSharedPreferences("APP_RATER", 0)
                .edit().putBoolean("DISABLED", true).commit();
        MainActivity activity = open();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
