/*
 * Root Dagger component for application-wide singletons built by ApplicationModule. Its provision
 * methods are the only bindings that dependent components such as ConfigPersistentComponent can
 * see; for example, dataManager() and svService() are read through them.
 */
package com.lorsaza.app.injection.component;

import android.app.Application;
import android.content.Context;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.SyncService;
import com.lorsaza.app.data.local.PreferencesHelper;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.injection.ApplicationContext;
import com.lorsaza.app.injection.module.ApplicationModule;
import com.lorsaza.app.util.RxEventBus;

import dagger.Component;

import javax.inject.Singleton;

/** A dependency injection component for application wide singleton instances. */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    @ApplicationContext
    Context context();

    Application application();

    SVService svService();

    DataManager dataManager();

    PreferencesHelper preferencesHelper();

    RxEventBus eventBus();

    void inject(SyncService syncService);

}
