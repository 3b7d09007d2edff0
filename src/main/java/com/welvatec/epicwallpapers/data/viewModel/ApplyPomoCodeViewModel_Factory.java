/*
 * Builds ApplyPomoCodeViewModel objects for Dagger. create wraps a repository provider in a
 * factory, and each get call takes a repository from that provider and hands it to newInstance,
 * which calls the view model constructor.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import com.welvatec.epicwallpapers.data.repository.ApplyPomoCodeReposit;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplyPomoCodeViewModel_Factory implements Factory<ApplyPomoCodeViewModel> {
  // Queried again on every get call, so whether two view models share one repository depends on
  // how this provider is scoped.
  private final Provider<ApplyPomoCodeReposit> applyPomoCodeRepositProvider;

  public ApplyPomoCodeViewModel_Factory(
      Provider<ApplyPomoCodeReposit> applyPomoCodeRepositProvider) {
    this.applyPomoCodeRepositProvider = applyPomoCodeRepositProvider;
  }

  @Override
  public ApplyPomoCodeViewModel get() {
    return newInstance(applyPomoCodeRepositProvider.get());
  }

  public static ApplyPomoCodeViewModel_Factory create(
      Provider<ApplyPomoCodeReposit> applyPomoCodeRepositProvider) {
    return new ApplyPomoCodeViewModel_Factory(applyPomoCodeRepositProvider);
  }

  // Static so callers that already hold a repository can build the view model without a provider.
  public static ApplyPomoCodeViewModel newInstance(ApplyPomoCodeReposit applyPomoCodeRepository) {
    return new ApplyPomoCodeViewModel(applyPomoCodeRepository);
  }
}
