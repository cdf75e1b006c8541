/*
 * Application class that owns the app-wide Dagger component and gives every Context a way to reach
 * it. onCreate installs Timber's debug logging tree, and getComponent builds the component on its
 * first call and returns that instance afterwards.
 */
package com.lorsaza.app;

import android.app.Application;
import android.content.Context;

import com.lorsaza.app.injection.component.ApplicationComponent;
import com.lorsaza.app.injection.component.DaggerApplicationComponent;
import com.lorsaza.app.injection.module.ApplicationModule;

import timber.log.Timber;

/**
 * Builds the application-wide component once and hands it to activities, fragments and services.
 */
public class JobsVisasApplication extends Application {

    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Timber.plant(new Timber.DebugTree());
    }

    public static JobsVisasApplication get(Context context) {
        // Casts the application context, so this throws ClassCastException if the running
        // Application is a different class.
        return (JobsVisasApplication) context.getApplicationContext();
    }

    public ApplicationComponent getComponent() {
        // Built lazily on first request, so Dagger graph creation does not run in onCreate; later
        // calls return the cached component.
        if (mApplicationComponent == null) {
            mApplicationComponent = DaggerApplicationComponent.builder()
                    .applicationModule(new ApplicationModule(this))
                    .build();
        }
        return mApplicationComponent;
    }
}
