/*
 * Exposes KeyModule's class-name string as a Dagger Factory. get and the static provide both
 * return it through checkNotNullFromProvides, which throws if the module method ever yields null.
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
public final class ApplyPomoCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ApplyPomoCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ApplyPomoCodeViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the single shared factory is built only when create first touches this class,
  // and JVM class initialization runs that once.
  private static final class InstanceHolder {
    @SuppressWarnings("KotlinInternal")
    private static final ApplyPomoCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyPomoCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
