/*
 * Dagger component for the application graph. The Builder requires an ApplicationModule, and the
 * constructor then builds one DoubleCheck-wrapped provider per singleton: the remote service,
 * preferences, the DataManager that depends on both, and the event bus. Accessor methods read
 * those providers, context() and application() go straight to the module, and inject(SyncService)
 * fills SyncService's DataManager field.
 */
package com.lorsaza.app.injection.component;

import android.app.Application;
import android.content.Context;

import com.lorsaza.app.data.DataManager;
import com.lorsaza.app.data.DataManager_Factory;
import com.lorsaza.app.data.SyncService;
import com.lorsaza.app.data.SyncService_MembersInjector;
import com.lorsaza.app.data.local.PreferencesHelper;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.injection.module.ApplicationModule;
import com.lorsaza.app.injection.module.ApplicationModule_ProvideSvServiceFactory;
import com.lorsaza.app.util.RxEventBus;
import com.lorsaza.app.util.RxEventBus_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"unchecked","rawtypes"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Kept so context() and application() can ask the module directly, since neither binding is
  // cached in a provider.
  private final ApplicationModule applicationModule;

  private Provider<SVService> provideSvServiceProvider;
  private Provider<PreferencesHelper> preferencesHelperProvider;
  private Provider<DataManager> dataManagerProvider;
  private Provider<RxEventBus> rxEventBusProvider;

  private DaggerApplicationComponent(ApplicationModule applicationModule) {
    this.applicationModule = applicationModule;
    // Providers must exist before any accessor runs, so they are created during construction.
    initialize(applicationModule);
  }

  public static DaggerApplicationComponent.Builder builder() {
    return new DaggerApplicationComponent.Builder();
  }

  private void initialize(final ApplicationModule applicationModule) {
    // Every @Singleton binding is wrapped in DoubleCheck, so each is built once per component.
    this.provideSvServiceProvider =
        DoubleCheck.provider(ApplicationModule_ProvideSvServiceFactory.create(applicationModule));
    // The lambda runs once, on first get; after that DoubleCheck returns the same
    // PreferencesHelper.
    this.preferencesHelperProvider =
        DoubleCheck.provider(() -> new PreferencesHelper(applicationModule.provideContext()));
    // Must come after the SVService and PreferencesHelper providers: the factory captures those
    // two fields now, and would hold nulls if they were still unset.
    this.dataManagerProvider =
        DoubleCheck.provider(DataManager_Factory.create(provideSvServiceProvider, preferencesHelperProvider));
    this.rxEventBusProvider = DoubleCheck.provider(RxEventBus_Factory.create());
  }

  @Override
  public Context context() {
    // Not cached: each call returns the module's Application, which is the same object every time.
    return applicationModule.provideContext();
  }

  @Override
  public Application application() {
    return applicationModule.provideApplication();
  }

  @Override
  public SVService svService() {
    return provideSvServiceProvider.get();
  }

  @Override
  public DataManager dataManager() {
    return dataManagerProvider.get();
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  @Override
  public RxEventBus eventBus() {
    return rxEventBusProvider.get();
  }

  @Override
  public void inject(SyncService syncService) {
    // SyncService receives the singleton DataManager, the same instance dataManager() returns.
    SyncService_MembersInjector.injectMDataManager(syncService, dataManagerProvider.get());
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Throws NullPointerException at once on a null module, instead of failing later during
      // build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
