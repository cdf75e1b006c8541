/*
 * Serves as a single entry point that the rest of the app injects to reach remote job and visa
 * data and local preferences. Every list method passes its call straight to the injected service
 * and returns that service's Observable untouched, so there is no caching, retrying or thread
 * switching here. Subscribers decide the threads and handle errors. Because the class is a
 * singleton, all callers share one service and one preferences helper.
 */
package com.lorsaza.app.data;

import com.lorsaza.app.data.local.PreferencesHelper;
import com.lorsaza.app.data.model.Category;
import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.Resource;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.data.remote.SVService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager {

    private final SVService mSvService;
    private final PreferencesHelper mPreferencesHelper;

    @Inject
    public DataManager(SVService svService, PreferencesHelper preferencesHelper) {
        mSvService = svService;
        mPreferencesHelper = preferencesHelper;
    }

    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }

    /**
     * Each call returns a new Observable from the service, so every subscription leads to its own
     * request.
     */
    public Observable<List<VisaJobItem>> getTopJobsVisas() {
        return mSvService.getTopJobsVisas();
    }

    public Observable<List<Country>> getAllCountries() {
        return mSvService.getAllCountries();
    }

    public Observable<List<Category>> getAllCategories() {
        return mSvService.getAllCategories();
    }

    public Observable<List<Resource>> getAllResources() {
        return mSvService.getAllResources();
    }

    public Observable<List<VisaJobItem>> getVisasJobsForCountry(String id) {
        return mSvService.getItemsByCountry(id);
    }

    /**
     * The slug passed in is forwarded as given; any prefix it needs must already be present.
     */
    public Observable<List<VisaJobItem>> getVisasJobsForResource(String slugUrl) {
        return mSvService.getItemsByResource(slugUrl);
    }

    public Observable<List<VisaJobItem>> getVisasJobsForCategory(String id) {
        return mSvService.getItemsByCategory(id);
    }

    public Observable<List<JobDetail>> getJobDetails(String slugUrl) {
        return mSvService.getJobDetails(slugUrl);
    }
}
