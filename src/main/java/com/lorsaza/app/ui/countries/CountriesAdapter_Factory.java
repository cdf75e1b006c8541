/*
 * Dagger factory for CountriesAdapter. The adapter takes no dependencies, so one shared factory
 * instance serves every request, and each get or newInstance call returns a new adapter.
 */
package com.lorsaza.app.ui.countries;

import dagger.internal.Factory;

public final class CountriesAdapter_Factory implements Factory<CountriesAdapter> {
  private static final CountriesAdapter_Factory INSTANCE = new CountriesAdapter_Factory();

  @Override
  public CountriesAdapter get() {
    return new CountriesAdapter();
  }

  public static CountriesAdapter_Factory create() {
    return INSTANCE;
  }

  public static CountriesAdapter newInstance() {
    return new CountriesAdapter();
  }
}
