/*
 * Fills the fragment's adapter and presenter fields from Dagger providers. injectMembers calls
 * each provider once per call and writes the result straight into the fragment's fields, so those
 * fields must stay visible to this package. The static inject methods set a single field from a
 * value that is already in hand.
 */
package com.lorsaza.app.ui.countries;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountriesFragment_MembersInjector implements MembersInjector<CountriesFragment> {
  private final Provider<CountriesAdapter> mCountriesAdapterProvider;

  private final Provider<CountriesPresenter> mCountriesPresenterProvider;

  public CountriesFragment_MembersInjector(
      Provider<CountriesAdapter> mCountriesAdapterProvider,
      Provider<CountriesPresenter> mCountriesPresenterProvider) {
    this.mCountriesAdapterProvider = mCountriesAdapterProvider;
    this.mCountriesPresenterProvider = mCountriesPresenterProvider;
  }

  public static MembersInjector<CountriesFragment> create(
      Provider<CountriesAdapter> mCountriesAdapterProvider,
      Provider<CountriesPresenter> mCountriesPresenterProvider) {
    return new CountriesFragment_MembersInjector(
        mCountriesAdapterProvider, mCountriesPresenterProvider);
  }

  @Override
  public void injectMembers(CountriesFragment instance) {
    // The adapter is set first, then the presenter; each get call here is separate, so every
    // injection asks both providers again.
    injectMCountriesAdapter(instance, mCountriesAdapterProvider.get());
    injectMCountriesPresenter(instance, mCountriesPresenterProvider.get());
  }

  public static void injectMCountriesAdapter(
      CountriesFragment instance, CountriesAdapter mCountriesAdapter) {
    instance.mCountriesAdapter = mCountriesAdapter;
  }

  public static void injectMCountriesPresenter(
      CountriesFragment instance, CountriesPresenter mCountriesPresenter) {
    instance.mCountriesPresenter = mCountriesPresenter;
  }
}
