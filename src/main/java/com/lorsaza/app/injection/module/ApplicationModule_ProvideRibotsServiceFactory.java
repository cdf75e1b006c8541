package com.lorsaza.app.injection.module;

import com.lorsaza.app.data.remote.SVService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRibotsServiceFactory implements Factory<SVService> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRibotsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SVService get() {
    return provideRibotsService(module);
  }

  public static ApplicationModule_ProvideRibotsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRibotsServiceFactory(module);
  }

  public static SVService provideRibotsService(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.provideRibotsService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
