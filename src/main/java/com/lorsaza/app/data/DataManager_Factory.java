/*
 * Builds DataManager instances for dependency injection from two providers, one for the remote
 * service and one for preferences. Each get() pulls fresh values from both providers and calls the
 * constructor. The static create wraps the providers, and newInstance skips them by taking ready
 * objects.
 */
package com.lorsaza.app.data;

import com.lorsaza.app.data.local.PreferencesHelper;
import com.lorsaza.app.data.remote.SVService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataManager_Factory implements Factory<DataManager> {
  private final Provider<SVService> svServiceProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DataManager_Factory(
      Provider<SVService> svServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.svServiceProvider = svServiceProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * No instance is kept here; the one-per-app behaviour comes from the scope the injector applies
   * around this factory.
   */
  @Override
  public DataManager get() {
    return new DataManager(svServiceProvider.get(), preferencesHelperProvider.get());
  }

  public static DataManager_Factory create(
      Provider<SVService> svServiceProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DataManager_Factory(svServiceProvider, preferencesHelperProvider);
  }

  public static DataManager newInstance(SVService svService, PreferencesHelper preferencesHelper) {
    return new DataManager(svService, preferencesHelper);
  }
}
