/*
 * Robolectric tests that drive the job list screens against the mock HTTP server of the AppTest
 * base. Each test sets canned answers for API paths, builds MainActivity or VisasJobsActivity,
 * waits until the RecyclerView holds the expected rows, and then checks row text, the started
 * intent, the last request path or the error panel. Answers are set before an activity is built,
 * because loading begins without any further call from the test. The country, category and
 * resource tests share tapOpensItsJobs and differ only in page, fragment, paths and extra key.
 */
package com.lorsaza.app.ui.visasjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.R;
import com.lorsaza.app.ui.JobDetailsActivity;
import com.lorsaza.app.ui.categories.CategoriesFragment;
import com.lorsaza.app.ui.countries.CountriesFragment;
import com.lorsaza.app.ui.main.MainActivity;
import com.lorsaza.app.ui.resources.ResourcesFragment;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class JobListsTest extends AppTest {

    /**
     * Two jobs in the server's JSON shape. The tests read them by position, expecting row 0 to be
     * Mason with id 5 and row 1 to be Nurse, so reordering the entries breaks those checks.
     */
    private static final String JOBS = "[{\"SearchedEngineID\":\"5\",\"Title\":\"Mason\",\"PostInUrdu\":\"مستری\",\"CreatedOn\":\"2026-12-12\"},"
            + "{\"SearchedEngineID\":\"6\",\"Title\":\"Nurse\",\"PostInUrdu\":\"نرس\",\"CreatedOn\":\"2026-12-11\"}]";

    /**
     * Returns the RecyclerView of the first attached fragment that is an instance of page, and
     * fails the test with an AssertionError when no such fragment is attached.
     */
    private static RecyclerView listOf(MainActivity activity, Class<? extends Fragment> page) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.recycler_view);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /**
     * Assumes id names a TextView inside row; any other view type throws ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * For rows 0 it also waits for the error panel to show, because an empty list is already true
     * before any answer has arrived.
     */
    private static RecyclerView showJobs(Intent intent, int rows) {
        VisasJobsActivity activity = Robolectric.buildActivity(VisasJobsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitUntil(() -> list.getChildCount() == rows && (rows > 0 || activity.findViewById(R.id.layout_error).isShown()));
        return list;
    }

    @Test
    public void latestJobsAreListedAndATappedJobOpensItsDetails() {
        answer("/api/Latestjobs", JOBS);
        answer("/api/job/5", "[{\"SearchedEngineID\":\"5\",\"Title\":\"Mason\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = listOf(activity, VisasJobsFragment.class);
        waitUntil(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        assertEquals("Mason", text(row, R.id.text_title));
        assertEquals("مستری", text(row, R.id.text_title_urdu));
        assertEquals("2026-12-12", text(row, R.id.text_date));

        // The started intent is not read at once: peekNextStartedActivity polls without consuming,
        // which leaves the intent queued for getNextStartedActivity on the next line.
        row.performClick();
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The jobId extra carries the SearchedEngineID of the tapped row 0, which is 5.
        assertEquals("5", details.getStringExtra("jobId"));
    }

    /** The list on a main-screen page; a tap on its only row lists that row's jobs. */
    private void tapOpensItsJobs(int page, Class<? extends Fragment> fragment, String path, String items,
            String key, String jobsPath) {
        answer(path, items);
        answer(jobsPath, JOBS);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(page);
        RecyclerView list = listOf(activity, fragment);
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();

        // Unlike the latest-jobs tap, this intent is read without waiting, so the click must start
        // VisasJobsActivity synchronously.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VisasJobsActivity.class.getName(), intent.getComponent().getClassName());
        // Every caller gives its single item the id 3, so the extra under key must be "3".
        assertEquals("3", intent.getStringExtra(key));
        assertEquals("Nurse", text(showJobs(intent, 2).getChildAt(1), R.id.text_title));
        // The last recorded request must be jobsPath (for example /api/countries/3), which shows
        // that the new screen queried the tapped item's endpoint.
        assertEquals(jobsPath, REQUESTS.get(REQUESTS.size() - 1).getPath());
    }

    @Test
    public void aCountryListsItsJobs() {
        tapOpensItsJobs(1, CountriesFragment.class, "/api/countries", "[{\"id\":\"3\",\"name\":\"Qatar\"}]",
                "CountryId", "/api/countries/3");
    }

    @Test
    public void aCategoryListsItsJobs() {
        tapOpensItsJobs(2, CategoriesFragment.class, "/api/categories", "[{\"id\":\"3\",\"name\":\"Health\",\"ICON\":\"f0f1\"}]",
                "CategoryId", "/api/categories/3");
    }

    @Test
    public void aResourceListsItsJobs() {
        tapOpensItsJobs(3, ResourcesFragment.class, "/api/resource", "[{\"Id\":\"3\",\"Title\":\"Dawn\"}]",
                "ResourceId", "/api/resource/3");
    }

    @Test
    public void noJobsShowsAMessageAndAFailureATryAgainThatReloads() {
        answer("/api/countries/9", "[]");
        RecyclerView empty = showJobs(VisasJobsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "CountryId", "9"), 0);
        // The error panel is found through the list's parent, as a sibling of the list.
        View panel = ((View) empty.getParent()).findViewById(R.id.layout_error);
        assertEquals("No jobs found.", text(panel, R.id.text_error));
        assertEquals(View.GONE, panel.findViewById(R.id.btn_try_again).getVisibility());

        // A 500 answer must produce a visible retry button, in contrast with the empty case, where
        // the button is GONE.
        answer("/api/resource/8", new MockResponse().setResponseCode(500));
        RecyclerView failed = showJobs(VisasJobsActivity.getStartIntent(RuntimeEnvironment.getApplication(), "ResourceId", "8"), 0);
        View retry = ((View) failed.getParent()).findViewById(R.id.btn_try_again);
        assertTrue(retry.isShown());
        // The new answer is set before the tap so that the reload gets JOBS instead of the 500.
        answer("/api/resource/8", JOBS);
        retry.performClick();
        waitUntil(() -> failed.getChildCount() == 2);
    }

    @Test
    public void aPageClosedWhileLoadingGetsNoLateAnswer() {
        // The countries request gets a 500 whose headers are delayed 300 ms, so it lands after the
        // activity is destroyed; RxJavaPlugins routes any error it cannot deliver into crashes.
        answer("/api/countries", new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS));
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            // The activity is destroyed only once the request has reached the server, so the
            // in-flight case is the one tested.
            waitUntil(() -> REQUESTS.stream().anyMatch(request -> "/api/countries".equals(request.getPath())));
            controller.pause().stop().destroy();
            // Waiting 600 ms, twice the header delay, gives the late 500 time to arrive before the
            // handler is reset.
            long end = System.currentTimeMillis() + 600;
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            // Resetting in finally keeps the collecting handler from leaking into other tests,
            // even when setup throws.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
