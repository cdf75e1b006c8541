/*
 * Loads visa job lists and job details from DataManager and pushes the outcome to the attached
 * VisasJobsMvpView. Each load method checks the view first and passes the previous request's
 * Disposable to RxUtil.dispose. It then subscribes with the request on the io scheduler and the
 * callbacks on the main thread. All requests share the single mDisposable field, which onSubscribe
 * replaces, so detachView disposes whichever request was started last. attachView must run before
 * any load.
 */
package com.lorsaza.app.ui.visasjobs;

import android.util.Log;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.injection.ConfigPersistent;
import com.lorsaza.app.ui.base.BasePresenter;
import com.lorsaza.app.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@ConfigPersistent
public class VisasJobsPresenter extends BasePresenter<VisasJobsMvpView> {

    private final DataManager mDataManager;
    /**
     * Holds the subscription of the most recent request only. onSubscribe sets it, and it is
     * handed off on the next load or disposed on detach.
     */
    private Disposable mDisposable;

    @Inject
    public VisasJobsPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(VisasJobsMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here keeps a request still in flight from calling back into a view that has
        // been detached. The null check covers detaching before any load has run.
        if (mDisposable != null) mDisposable.dispose();
    }

    public void loadTopJobsVisas() {

        checkViewAttached();
        // The old subscription is handed over here because onSubscribe is about to overwrite
        // mDisposable, and the old one would then no longer be reachable from this class.
        RxUtil.dispose(mDisposable);
        mDataManager.getTopJobsVisas()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<VisaJobItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<VisaJobItem> visaJobItems) {
                        // An empty list selects the empty state rather than an empty list display.
                        // For example, zero items calls showVisasJobsEmpty, while three items are
                        // all passed to showVisasJobs.
                        if (visaJobItems.isEmpty()) {
                            getMvpView().showVisasJobsEmpty();
                        } else {
                            getMvpView().showVisasJobs(visaJobItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "There was an error loading the ribots.");
                        // An error ends the stream, so no further items arrive for this request
                        // after showError.
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Same flow as loadTopJobsVisas, but it requests the list for the given country id and logs
     * that id first.
     */
    public void loadVisasJobsForCountry(String countryId) {

        Log.d("countryJobs", "id: " + countryId);
        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getVisasJobsForCountry(countryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<VisaJobItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<VisaJobItem> visaJobItems) {
                        if (visaJobItems.isEmpty()) {
                            Log.d("countryJobs", "isEmpty");
                            getMvpView().showVisasJobsEmpty();
                        } else {
                            getMvpView().showVisasJobs(visaJobItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "There was an error loading the visas.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow for a resource id. The id and an empty result are logged under the resourceJobs
     * tag.
     */
    public void loadVisasJobsForResource(String resourceId) {
        Log.d("resourceJobs", "loadVisasJobsForResource: " + resourceId);

        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getVisasJobsForResource(resourceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<VisaJobItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<VisaJobItem> visaJobItems) {
                        if (visaJobItems.isEmpty()) {
                            Log.d("resourceJobs", "isEmpty");
                            getMvpView().showVisasJobsEmpty();
                        } else {
                            getMvpView().showVisasJobs(visaJobItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "There was an error loading the visas.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow for a category id, without debug logging.
     */
    public void loadVisasJobsForCategory(String categoryId) {

        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getVisasJobsForCategory(categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<VisaJobItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<VisaJobItem> visaJobItems) {
                        if (visaJobItems.isEmpty()) {
                            getMvpView().showVisasJobsEmpty();
                        } else {
                            getMvpView().showVisasJobs(visaJobItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "There was an error loading the ribots.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches job details for a URL and opens the detail page with the first entry only.
     */
    public void getJobDetailsData(String url) {

        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getJobDetails(url)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<JobDetail>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<JobDetail> jobDetails) {
                        // A null or empty list leaves the view unchanged: no detail page, no empty
                        // state and no error. For a list of two details, only index 0 is passed
                        // on.
                        if (jobDetails != null && jobDetails.size() > 0) {
                            getMvpView().loadJobDetailPage(jobDetails.get(0));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure here is logged, then the view shows its error state.
                        Timber.e(e, "There was an error loading the ribots.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
