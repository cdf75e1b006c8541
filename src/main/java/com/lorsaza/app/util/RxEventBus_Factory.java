/*
 * Supplies RxEventBus objects for injection. create always returns one shared factory, while each
 * get or newInstance call builds a new RxEventBus.
 */
package com.lorsaza.app.util;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RxEventBus_Factory implements Factory<RxEventBus> {
  private static final RxEventBus_Factory INSTANCE = new RxEventBus_Factory();

  @Override
  public RxEventBus get() {
    return new RxEventBus();
  }

  public static RxEventBus_Factory create() {
    return INSTANCE;
  }

  public static RxEventBus newInstance() {
    return new RxEventBus();
  }
}
