/*
 * Loads the resource list through the data manager and reports it to the attached view. The
 * subscription is saved in mDisposable from onSubscribe, so a new load or detachView can cancel
 * it. The query runs on the IO scheduler and results arrive on the main thread.
 */
package com.lorsaza.app.ui.resources;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.model.Resource;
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
public class ResourcesPresenter extends BasePresenter<ResourcesMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public ResourcesPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        // Disposing stops onNext and onError, so no later callback reaches a view that has been
        // detached.
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Loads resources. Throws unless a view is attached, and cancels any earlier load.
     */
    public void loadResources() {
        checkViewAttached();
        // Cancels the previous subscription before the new one replaces mDisposable.
        RxUtil.dispose(mDisposable);
        mDataManager.getAllResources()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Resource>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Resource> items) {
                        // An empty list goes to showResourcesEmpty, so showResources only ever
                        // receives items.
                        if (items.isEmpty()) {
                            getMvpView().showResourcesEmpty();
                        } else {
                            getMvpView().showResources(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cause is logged, and the view gets showError with no detail.
                        Timber.e(e, "There was an error loading the resources.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
