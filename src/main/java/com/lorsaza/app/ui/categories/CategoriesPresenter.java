/*
 * Presenter that loads categories from DataManager on the io scheduler and hands them to the
 * attached view on the main thread. An empty list goes to showCategoriesEmpty, a non-empty one to
 * showCategories and an error to showError. The current subscription is kept so a new load or
 * detachView can cancel it.
 */
package com.lorsaza.app.ui.categories;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.model.Category;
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

/**
 * Scoped to the config-persistent component that the base classes keep across rotation, so the
 * component reuses one presenter instance.
 */
@ConfigPersistent
public class CategoriesPresenter extends BasePresenter<CategoriesMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public CategoriesPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void detachView() {
        super.detachView();
        // Disposing here stops callbacks that would otherwise reach getMvpView after it returned
        // null.
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Loads categories. Throws unless a view is attached, and cancels any earlier load.
     */
    public void loadCategories() {
        checkViewAttached();
        RxUtil.dispose(mDisposable);
        mDataManager.getAllCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stored before any item arrives, so a detach during the request can
                        // cancel it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Category> items) {
                        // Empty and non-empty lists take separate callbacks, which keeps the
                        // contract that showCategories never gets an empty list.
                        if (items.isEmpty()) {
                            getMvpView().showCategoriesEmpty();
                        } else {
                            getMvpView().showCategories(items);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "There was an error loading the categories.");
                        getMvpView().showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
