/*
 * Builds a new presenter each time get is called, pulling the data manager from its provider at
 * that moment. Any reuse across calls must come from whoever holds this factory.
 */
package com.lorsaza.app.ui.resources;

import com.lorsaza.app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesPresenter_Factory implements Factory<ResourcesPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ResourcesPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ResourcesPresenter get() {
    return new ResourcesPresenter(dataManagerProvider.get());
  }

  public static ResourcesPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ResourcesPresenter_Factory(dataManagerProvider);
  }
}
