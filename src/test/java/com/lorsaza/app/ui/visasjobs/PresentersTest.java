/*
 * Tests the presenters against the app's DataManager taken from the application component, with a
 * fake VisasJobsMvpView that records each callback as a string in shown. A view is attached before
 * any load. Each test then sets server answers, starts loads, and waits on the size of shown
 * before comparing its contents.
 */
package com.lorsaza.app.ui.visasjobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.ui.countries.CountriesPresenter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PresentersTest extends AppTest {

    /**
     * A CopyOnWriteArrayList, because callbacks may add to it from another thread while the test
     * thread polls its size.
     */
    private final List<String> shown = new CopyOnWriteArrayList<>();
    private final VisasJobsMvpView view = new VisasJobsMvpView() {
        @Override
        public void showVisasJobs(List<VisaJobItem> jobItem) {
            // Records only the first item's title, so each delivered list adds one entry.
            shown.add(jobItem.get(0).getTitle());
        }

        @Override
        public void showVisasJobsEmpty() {
            shown.add("empty");
        }

        @Override
        public void showError() {
            shown.add("error");
        }

        @Override
        public void loadJobDetailPage(JobDetail jobDetail) {
            shown.add("details " + jobDetail.getSearchedEngineID());
        }
    };

    private static DataManager dataManager() {
        return JobsVisasApplication.get(RuntimeEnvironment.getApplication()).getComponent().dataManager();
    }

    @Test
    public void aLoadWithoutAnAttachedViewThrows() {
        // No view is attached, so loadCountries must throw IllegalStateException.
        assertThrows(IllegalStateException.class, () -> new CountriesPresenter(dataManager()).loadCountries());
    }

    @Test
    public void anEmptyListShowsTheEmptyViewAndAFailureTheErrorView() {
        VisasJobsPresenter presenter = new VisasJobsPresenter(dataManager());
        presenter.attachView(view);
        answer("/api/categories/1", "[]");
        presenter.loadVisasJobsForCategory("1");
        waitUntil(() -> shown.size() == 1);
        answer("/api/categories/2", new MockResponse().setResponseCode(500));
        presenter.loadVisasJobsForCategory("2");
        waitUntil(() -> shown.size() == 2);
        assertEquals("[empty, error]", shown.toString());
    }

    @Test
    public void aNewLoadCancelsTheRunningOne() throws InterruptedException {
        VisasJobsPresenter presenter = new VisasJobsPresenter(dataManager());
        presenter.attachView(view);
        // The country answer is held 300 ms so that the latest-jobs load starts while it is still
        // in flight.
        answer("/api/countries/1", new MockResponse().setBody("[{\"Title\":\"Slow\"}]")
                .setHeadersDelay(300, TimeUnit.MILLISECONDS));
        answer("/api/Latestjobs", "[{\"Title\":\"Latest\"}]");
        presenter.loadVisasJobsForCountry("1");
        // Waiting for the request makes sure the first load is under way before the second one
        // begins.
        waitUntil(() -> REQUESTS.size() == 1);
        presenter.loadTopJobsVisas();
        waitUntil(() -> shown.size() == 1);
        // Sleeping twice the delay lets the slow country answer arrive; shown staying [Latest]
        // proves that answer was dropped.
        Thread.sleep(600);
        waitUntil(() -> true);
        assertEquals("[Latest]", shown.toString());
    }
}
