/*
 * Registers ApplyPomoCodeViewModel with Hilt under its fully qualified class name. BindsModule
 * puts the instance into a ViewModel map under that key, and KeyModule adds the same key to a
 * string set; the two strings must stay identical.
 */
package com.welvatec.epicwallpapers.data.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApplyPomoCodeViewModel_HiltModules {
  private ApplyPomoCodeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class name as text, so it has to be edited by hand if the class is moved
     * or renamed.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvatec.epicwallpapers.data.viewModel.ApplyPomoCodeViewModel")
    public abstract ViewModel binds(ApplyPomoCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.welvatec.epicwallpapers.data.viewModel.ApplyPomoCodeViewModel";
    }
  }
}
