/*
 * Holds the attached view between attachView and detachView. Subclasses call checkViewAttached
 * before starting work and use getMvpView to deliver results.
 */
package com.lorsaza.app.ui.base;

/**
 * Base presenter: holds the attached view between attachView and detachView.
 */
public class BasePresenter<T extends MvpView> {

    private T mMvpView;

    public void attachView(T mvpView) {
        mMvpView = mvpView;
    }

    public void detachView() {
        mMvpView = null;
    }

    public T getMvpView() {
        // Returns null after detachView, or before attachView has been called.
        return mMvpView;
    }

    public void checkViewAttached() {
        // Fails fast with IllegalStateException when work is requested while no view is attached.
        if (mMvpView == null) {
            throw new IllegalStateException(
                    "Please call Presenter.attachView(MvpView) before requesting data to the Presenter");
        }
    }
}
