/*
 * Creates BannersViewModel objects for Dagger. Each get call asks the stored provider for a
 * BannerRepository and passes it to newInstance, which runs the constructor, so every call returns
 * a new view model.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import com.welvatec.epicwallpapers.data.repository.BannerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BannersViewModel_Factory implements Factory<BannersViewModel> {
  // Read on every get call rather than cached, so sharing of the repository follows the provider's
  // scope.
  private final Provider<BannerRepository> bannerRepositoryProvider;

  public BannersViewModel_Factory(Provider<BannerRepository> bannerRepositoryProvider) {
    this.bannerRepositoryProvider = bannerRepositoryProvider;
  }

  @Override
  public BannersViewModel get() {
    return newInstance(bannerRepositoryProvider.get());
  }

  public static BannersViewModel_Factory create(
      Provider<BannerRepository> bannerRepositoryProvider) {
    return new BannersViewModel_Factory(bannerRepositoryProvider);
  }

  // Usable directly when a repository is already at hand.
  public static BannersViewModel newInstance(BannerRepository bannerRepository) {
    return new BannersViewModel(bannerRepository);
  }
}
