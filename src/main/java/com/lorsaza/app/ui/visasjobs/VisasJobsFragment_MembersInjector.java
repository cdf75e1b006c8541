/*
 * Fills the two injected fields of a VisasJobsFragment. injectMembers takes one adapter and one
 * presenter from the stored providers and writes them straight into the fragment's fields through
 * the static helpers, which can also be called directly with ready instances.
 */
package com.lorsaza.app.ui.visasjobs;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisasJobsFragment_MembersInjector implements MembersInjector<VisasJobsFragment> {
  private final Provider<VisasJobsAdapter> mVisasJobsAdapterProvider;

  private final Provider<VisasJobsPresenter> mVisasJobsPresenterProvider;

  public VisasJobsFragment_MembersInjector(Provider<VisasJobsAdapter> mVisasJobsAdapterProvider,
      Provider<VisasJobsPresenter> mVisasJobsPresenterProvider) {
    this.mVisasJobsAdapterProvider = mVisasJobsAdapterProvider;
    this.mVisasJobsPresenterProvider = mVisasJobsPresenterProvider;
  }

  public static MembersInjector<VisasJobsFragment> create(
      Provider<VisasJobsAdapter> mVisasJobsAdapterProvider,
      Provider<VisasJobsPresenter> mVisasJobsPresenterProvider) {
    return new VisasJobsFragment_MembersInjector(mVisasJobsAdapterProvider, mVisasJobsPresenterProvider);
  }

  @Override
  public void injectMembers(VisasJobsFragment instance) {
    // Each call asks the providers again, so whether the fragment gets a shared or a fresh object
    // depends on how those providers are scoped.
    injectMVisasJobsAdapter(instance, mVisasJobsAdapterProvider.get());
    injectMVisasJobsPresenter(instance, mVisasJobsPresenterProvider.get());
  }

  public static void injectMVisasJobsAdapter(VisasJobsFragment instance,
      VisasJobsAdapter mVisasJobsAdapter) {
    instance.mVisasJobsAdapter = mVisasJobsAdapter;
  }

  public static void injectMVisasJobsPresenter(VisasJobsFragment instance,
      VisasJobsPresenter mVisasJobsPresenter) {
    instance.mVisasJobsPresenter = mVisasJobsPresenter;
  }
}
