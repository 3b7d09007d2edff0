/*
 * Wraps KeyModule's RequestWallPaperViewModel key as a Dagger Factory. get and the static provide
 * return the string after checkNotNullFromProvides, which throws if the module method gives null.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestWallPaperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RequestWallPaperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(RequestWallPaperViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder for the one shared factory; JVM class initialization creates it once, on the first
  // create call.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final RequestWallPaperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RequestWallPaperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
