/*
 * Dagger module that exposes the activity it is built with, both as Activity and as a Context
 * qualified with @ActivityContext.
 */
package com.lorsaza.app.injection.module;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.app.injection.ActivityContext;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    Activity provideActivity() {
        return mActivity;
    }

    @Provides
    @ActivityContext
    Context providesContext() {
        // Same object as provideActivity; the qualifier keeps it apart from the
        // @ApplicationContext Context.
        return mActivity;
    }
}
