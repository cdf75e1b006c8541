/*
 * Dagger module built around the Application: it supplies the Application, supplies it again as
 * the @ApplicationContext Context, and creates the remote SVService once per component through
 * SVService.Creator.
 */
package com.lorsaza.app.injection.module;

import android.app.Application;
import android.content.Context;

import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.injection.ApplicationContext;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides application-level dependencies.
 */
@Module
public class ApplicationModule {
    protected final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @ApplicationContext
    public Context provideContext() {
        // Returns the same object as provideApplication, typed as a Context.
        return mApplication;
    }

    @Provides
    @Singleton
    SVService provideSvService() {
        // Because of @Singleton the component calls this only once; code calling SVService.Creator
        // directly gets a separate instance.
        return SVService.Creator.newSvService();
    }
}
