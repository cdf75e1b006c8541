/*
 * Dagger factory for CategoriesPresenter: each get reads a DataManager from the provider and
 * constructs a new presenter, and any reuse comes from the scope wrapper the component puts around
 * it.
 */
package com.lorsaza.app.ui.categories;

import com.lorsaza.app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public CategoriesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public CategoriesPresenter get() {
    // No caching here; two calls give two presenters unless the component wraps this factory.
    return new CategoriesPresenter(dataManagerProvider.get());
  }

  public static CategoriesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new CategoriesPresenter_Factory(dataManagerProvider);
  }
}
