/*
 * Supplies the app's ApiInterface to Dagger by pulling a Retrofit instance from the injected
 * provider and passing it to AppModule's providerApiInterface.
 */
package com.welvatec.epicwallpapers.di;

import com.welvatec.epicwallpapers.interfaces.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProviderApiInterfaceFactory implements Factory<ApiInterface> {
  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProviderApiInterfaceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiInterface get() {
    // Each call asks the provider again, so whether callers share one Retrofit depends on how that
    // provider is scoped.
    return providerApiInterface(retrofitProvider.get());
  }

  public static AppModule_ProviderApiInterfaceFactory create(Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProviderApiInterfaceFactory(retrofitProvider);
  }

  public static ApiInterface providerApiInterface(Retrofit retrofit) {
    // checkNotNullFromProvides throws if the module method returns null, so a null ApiInterface
    // fails here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providerApiInterface(retrofit));
  }
}
