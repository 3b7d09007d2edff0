/*
 * Supplies Retrofit from AppModule's providerRetrofit, which takes no inputs, so one stateless
 * factory instance can serve every caller.
 */
package com.welvatec.epicwallpapers.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProviderRetrofitFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    return providerRetrofit();
  }

  public static AppModule_ProviderRetrofitFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit providerRetrofit() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerRetrofit());
  }

  /**
   * The JVM initializes this holder class once, on first access, so the shared factory is built
   * only when create() is first called.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProviderRetrofitFactory INSTANCE = new AppModule_ProviderRetrofitFactory();
  }
}
