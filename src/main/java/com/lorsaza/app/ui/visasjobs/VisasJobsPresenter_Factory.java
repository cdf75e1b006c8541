/*
 * Builds VisasJobsPresenter instances for injection. get asks the DataManager provider on every
 * call and constructs a new presenter, and newInstance does the same with a DataManager passed in
 * directly.
 */
package com.lorsaza.app.ui.visasjobs;

import com.lorsaza.app.data.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VisasJobsPresenter_Factory implements Factory<VisasJobsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public VisasJobsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public VisasJobsPresenter get() {
    // A new presenter is built on every call; this class keeps no instance.
    return new VisasJobsPresenter(dataManagerProvider.get());
  }

  public static VisasJobsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new VisasJobsPresenter_Factory(dataManagerProvider);
  }

  public static VisasJobsPresenter newInstance(DataManager dataManager) {
    return new VisasJobsPresenter(dataManager);
  }
}
