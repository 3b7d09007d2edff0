/*
 * Provides KeyModule's DashBoardViewModel key as a Dagger Factory; both get and the static provide
 * return the string after checkNotNullFromProvides, which throws on a null result.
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
public final class DashBoardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DashBoardViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DashBoardViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the single factory instance is made on first create call, and class
  // initialization guarantees it is made once.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final DashBoardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashBoardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
