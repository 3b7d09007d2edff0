/*
 * Registers LoginViewModel with Hilt. BindsModule maps its full class name to the instance typed
 * as ViewModel, and KeyModule adds that name to a set of strings; the two keys must be identical.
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
public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds writes no construction logic; Dagger reuses the LoginViewModel binding for this map
     * entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvatec.epicwallpapers.data.viewModel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.welvatec.epicwallpapers.data.viewModel.LoginViewModel";
    }
  }
}
