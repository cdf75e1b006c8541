/*
 * Factory that produces SVService by calling the ApplicationModule's provider method. It applies
 * no caching itself; the component wraps it in DoubleCheck to get the singleton.
 */
package com.lorsaza.app.injection.module;

import com.lorsaza.app.data.remote.SVService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSvServiceFactory implements Factory<SVService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSvServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SVService get() {
    // Asks the module again on every call, so reuse depends only on the wrapper that holds this
    // factory.
    return provideSvService(module);
  }

  public static ApplicationModule_ProvideSvServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSvServiceFactory(module);
  }

  public static SVService provideSvService(ApplicationModule instance) {
    // A null from the module throws NullPointerException with this message rather than injecting
    // null.
    return Preconditions.checkNotNull(instance.provideSvService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
