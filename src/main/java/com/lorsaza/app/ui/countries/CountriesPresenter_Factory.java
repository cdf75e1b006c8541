/*
 * Dagger factory for CountriesPresenter. It holds a DataManager provider and builds a new
 * presenter on each get, asking the provider for a DataManager at that moment. create wraps a
 * provider in a new factory, and newInstance builds a presenter straight from a DataManager
 * already in hand.
 */
package com.lorsaza.app.ui.countries;

import com.lorsaza.app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountriesPresenter_Factory implements Factory<CountriesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CountriesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CountriesPresenter get() {
    // Whether repeated calls share one DataManager depends on the provider that was passed in.
    return new CountriesPresenter(dataManagerProvider.get());
  }

  public static CountriesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CountriesPresenter_Factory(dataManagerProvider);
  }

  /**
   * Proxies {@link CountriesPresenter#CountriesPresenter(DataManager)}.
   */
  public static CountriesPresenter newInstance(DataManager dataManager) {
    return new CountriesPresenter(dataManager);
  }
}
