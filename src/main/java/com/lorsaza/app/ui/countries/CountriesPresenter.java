/*
 * Loads all countries from DataManager on the io scheduler and hands the result to the attached
 * view on the main thread. It keeps the current subscription, so a new load first disposes the
 * previous one, and detachView disposes it too. Each emitted list goes to showCountries if it is
 * non-empty and to showCountriesEmpty otherwise; errors are logged and go to showError.
 */
package com.lorsaza.app.ui.countries;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.model.Country;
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
public class CountriesPresenter extends BasePresenter<CountriesMvpView> {

    private final DataManager mDataManager;

    private Disposable mDisposable;

    @Inject
    public CountriesPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(CountriesMvpView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (mDisposable != null) mDisposable.dispose();
    }

    /**
     * Loads countries.
     */
    public void loadCountries() {
        // Throws if no view is attached, so attachView must come first.
        checkViewAttached();
        // Cancels any earlier load, so only the newest subscription can call back into the view.
        RxUtil.dispose(mDisposable);
        mDataManager.getAllCountries()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Country>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The handle is kept as soon as the subscription starts, so a detach
                        // before the first result can still cancel it.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<Country> items) {
                        if (items.isEmpty()) {
                            getMvpView().showCountriesEmpty();
                        } else {
                            getMvpView().showCountries(items);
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
}
