/*
 * Creates DashBoardViewModel objects for Dagger. The factory keeps a DashBoardRepository provider;
 * get pulls a repository from it on each call and hands it to newInstance, which invokes the
 * constructor, so every call yields a new view model.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import com.welvatec.epicwallpapers.data.repository.DashBoardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DashBoardViewModel_Factory implements Factory<DashBoardViewModel> {
  // Not cached here: whether repositories are shared depends on the provider's own scope.
  private final Provider<DashBoardRepository> dashBoardRepositoryProvider;

  public DashBoardViewModel_Factory(Provider<DashBoardRepository> dashBoardRepositoryProvider) {
    this.dashBoardRepositoryProvider = dashBoardRepositoryProvider;
  }

  @Override
  public DashBoardViewModel get() {
    return newInstance(dashBoardRepositoryProvider.get());
  }

  public static DashBoardViewModel_Factory create(
      Provider<DashBoardRepository> dashBoardRepositoryProvider) {
    return new DashBoardViewModel_Factory(dashBoardRepositoryProvider);
  }

  // Static entry point for building the view model from an existing repository without a provider.
  public static DashBoardViewModel newInstance(DashBoardRepository dashBoardRepository) {
    return new DashBoardViewModel(dashBoardRepository);
  }
}
