/*
 * Drives JobDetailsActivity against a job served by the mock server: which rows and buttons show
 * for a given job, which intent each action starts, which native ad containers fill for each ad
 * type, and that the employee card button reaches CreateEmployeeCardActivity whether an
 * interstitial is shown, absent or fails to show. Every test goes through open, which resets the
 * shared ad type, answers the job's path and waits for the title before any check.
 */
package com.lorsaza.app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.lorsaza.app.AppTest;
import com.lorsaza.app.R;
import com.lorsaza.app.ui.employee_card.CreateEmployeeCardActivity;
import com.lorsaza.app.util.Constants;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class JobDetailsActivityTest extends AppTest {

    /**
     * A job with every field the screen uses, so all rows and action buttons are visible.
     */
    private static final String FULL_JOB = "{\"SearchedEngineID\":\"7\",\"Title\":\"Welder\",\"CreatedOn\":\"2026-12-10\","
            + "\"Education\":\"Matric\",\"CareerLevel\":\"Skilled\",\"Description\":\"Pipe welding\",\"Email\":\"hr@works.example\","
            + "\"Contact_Number_1\":\"+923001\",\"Contact_Number_2\":\"+923002\",\"SourceLink\":\"welder-jobs\","
            + "\"ImageUrl\":\"7.png\"}";

    /**
     * The job JSON is served as a one-element array on /api/job/7, the path for the jobId extra
     * "7" the intent carries.
     */
    private JobDetailsActivity open(Integer adType, String job) {
        // A fresh LiveData, as in a new process; null leaves the ad type unknown.
        Constants.adType = new MutableLiveData<>();
        if (adType != null) {
            Constants.adType.setValue(adType);
        }
        answer("/api/job/7", "[" + job + "]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JobDetailsActivity.class).putExtra("jobId", "7");
        JobDetailsActivity activity = Robolectric.buildActivity(JobDetailsActivity.class, intent).setup().get();
        // The title fills only once the response arrives, so a non-empty title marks the load as
        // done; waitUntil fails after five seconds.
        waitUntil(() -> text(activity, R.id.jobTitle).length() > 0);
        return activity;
    }

    private static String text(JobDetailsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and returns the intent it started, unwrapping a chooser so callers always
     * see the inner intent; if the click starts nothing, getAction fails on null.
     */
    private static Intent tap(JobDetailsActivity activity, int id) {
        activity.findViewById(id).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(started.getAction())
                ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void theJobFillsItsRowsAndHidesWhatItLacks() {
        // This job has no education, career level, description, source link, image or phone
        // number.
        JobDetailsActivity activity = open(-1, "{\"SearchedEngineID\":\"7\",\"Title\":\"Welder\",\"CreatedOn\":\"2026-12-10\","
                + "\"JobType\":\"Contract\",\"MinSalary\":\"1000\",\"MaxSalary\":\"2000\",\"Currency\":\"AED\",\"Email\":\"hr@works.example\"}");
        assertEquals("Welder", text(activity, R.id.jobTitle));
        assertEquals("2026-12-10", text(activity, R.id.publishedOn));
        assertEquals("Contract", text(activity, R.id.jobType));
        // The salary row joins MinSalary, MaxSalary and Currency, here 1000, 2000 and AED.
        assertEquals("1000 - 2000 AED", text(activity, R.id.salary));
        for (int shown : new int[] {R.id.jobTypeLay, R.id.salaryLay, R.id.sendCv, R.id.employeeCard}) {
            assertEquals(View.VISIBLE, activity.findViewById(shown).getVisibility());
        }
        // Each row or button whose data the job lacks must be gone, not just invisible.
        for (int hidden : new int[] {R.id.icon, R.id.educationLay, R.id.careerLevelLay, R.id.jobDescriptionLay,
                R.id.readMore, R.id.Call}) {
            assertEquals(View.GONE, activity.findViewById(hidden).getVisibility());
        }
    }

    @Test
    public void eachActionStartsItsIntent() {
        JobDetailsActivity activity = open(-1, FULL_JOB);
        Intent mail = tap(activity, R.id.sendCv);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Scheme and scheme-specific part are compared so the check holds however the mail Uri is
        // otherwise built.
        assertEquals("mailto:hr@works.example", mail.getData().getScheme() + ":" + mail.getData().getSchemeSpecificPart());
        Intent dial = tap(activity, R.id.Call);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:+923001"), dial.getData());
        // The read-more address ends with SourceLink then the job id; the icon address ends with
        // the ImageUrl value.
        assertEquals(Uri.parse("http://www.listing-host.example/welder-jobs/7"), tap(activity, R.id.readMore).getData());
        assertEquals(Uri.parse("http://admin.media-host.example/image/jobs/7.png"), tap(activity, R.id.icon).getData());

        // Sharing writes the image to images/image.png under the cache directory and sends it
        // through the app's FileProvider authority.
        Intent share = tap(activity, R.id.shareBtn);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lorsaza.app.fileprovider", image.getAuthority());
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Which ad containers fill for the ad type, and that the Employee card tap opens the card screen. */
    private void adsOf(int adType, int admob, int facebook) {
        // Type 0 should put one NativeAdView in the admob container, type 1 one child in each of
        // the two other containers, and any other type nothing.
        JobDetailsActivity activity = open(adType, FULL_JOB);
        ViewGroup admobContainer = activity.findViewById(R.id.admobNativeContainer);
        assertEquals(admob, admobContainer.getChildCount());
        if (admob > 0) {
            assertTrue(admobContainer.getChildAt(0) instanceof NativeAdView);
        }
        assertEquals(facebook, ((ViewGroup) activity.findViewById(R.id.topFbNativeContainer)).getChildCount());
        assertEquals(facebook, ((ViewGroup) activity.findViewById(R.id.fbNativeContainer)).getChildCount());
        assertEquals(CreateEmployeeCardActivity.class.getName(),
                tap(activity, R.id.employeeCard).getComponent().getClassName());
    }

    @Test
    public void admobAdsFillTheirContainerAndTheCardOpensAfterTheInterstitial() {
        // Ad type 0 fills the admob container only.
        adsOf(0, 1, 0);
    }

    @Test
    public void facebookAdsFillTheirContainersAndTheCardOpensAfterTheInterstitial() {
        // Ad type 1 fills the two other native containers only.
        adsOf(1, 0, 1);
    }

    @Test
    public void withNoAdsTheCardOpensDirectly() {
        // Ad type -1 fills no container.
        adsOf(-1, 0, 0);
    }

    @Test
    public void beforeTheAdTypeIsKnownTheCardOpensDirectly() {
        // With null the LiveData has no value, so the ad type is still unknown when the card is
        // tapped.
        JobDetailsActivity activity = open(null, FULL_JOB);
        assertEquals(CreateEmployeeCardActivity.class.getName(),
                tap(activity, R.id.employeeCard).getComponent().getClassName());
    }

    @Test
    public void anInterstitialThatFailsToShowStillOpensTheCard() {
        JobDetailsActivity activity = open(0, FULL_JOB);
        // Finishing the activity first is how this test makes the interstitial fail to show.
        activity.finish();
        assertEquals(CreateEmployeeCardActivity.class.getName(),
                tap(activity, R.id.employeeCard).getComponent().getClassName());
    }
}
