/*
 * Creates RequestWallPaperViewModel objects for Dagger. create wraps a RequestWallPaperRepository
 * provider in a factory; each get call pulls a repository from it and hands it to newInstance,
 * which runs the constructor, so every call returns a separate view model.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import com.welvatec.epicwallpapers.data.repository.RequestWallPaperRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestWallPaperViewModel_Factory implements Factory<RequestWallPaperViewModel> {
  // Consulted on every get call instead of being cached, so whether view models share a repository
  // depends on this provider's scope.
  private final Provider<RequestWallPaperRepository> requestWallPaperRepositoryProvider;

  public RequestWallPaperViewModel_Factory(
      Provider<RequestWallPaperRepository> requestWallPaperRepositoryProvider) {
    this.requestWallPaperRepositoryProvider = requestWallPaperRepositoryProvider;
  }

  @Override
  public RequestWallPaperViewModel get() {
    return newInstance(requestWallPaperRepositoryProvider.get());
  }

  public static RequestWallPaperViewModel_Factory create(
      Provider<RequestWallPaperRepository> requestWallPaperRepositoryProvider) {
    return new RequestWallPaperViewModel_Factory(requestWallPaperRepositoryProvider);
  }

  // Static so a view model can be built from an existing repository without any provider.
  public static RequestWallPaperViewModel newInstance(
      RequestWallPaperRepository requestWallPaperRepository) {
    return new RequestWallPaperViewModel(requestWallPaperRepository);
  }
}
