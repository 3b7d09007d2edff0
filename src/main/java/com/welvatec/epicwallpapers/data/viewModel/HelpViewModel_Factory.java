/*
 * Creates HelpViewModel objects for Dagger. Each get call takes a HelpRepository from the stored
 * provider and passes it to newInstance, which calls the constructor, giving a new view model per
 * call.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import com.welvatec.epicwallpapers.data.repository.HelpRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class HelpViewModel_Factory implements Factory<HelpViewModel> {
  // Queried on every get, so repository sharing follows the provider's scope.
  private final Provider<HelpRepository> helpRepositoryProvider;

  public HelpViewModel_Factory(Provider<HelpRepository> helpRepositoryProvider) {
    this.helpRepositoryProvider = helpRepositoryProvider;
  }

  @Override
  public HelpViewModel get() {
    return newInstance(helpRepositoryProvider.get());
  }

  public static HelpViewModel_Factory create(Provider<HelpRepository> helpRepositoryProvider) {
    return new HelpViewModel_Factory(helpRepositoryProvider);
  }

  // Lets callers build the view model from a repository they already hold.
  public static HelpViewModel newInstance(HelpRepository helpRepository) {
    return new HelpViewModel(helpRepository);
  }
}
