/*
 * Registers RequestWallPaperViewModel with Hilt. BindsModule maps its full class name to the
 * instance typed as ViewModel, and KeyModule adds the same name to a string set; both keys must be
 * equal and match the class.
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
public final class RequestWallPaperViewModel_HiltModules {
  private RequestWallPaperViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key is literal, so a rename or package move of the class needs it edited too.
     */
    @Binds
    @IntoMap
    @StringKey("com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel")
    public abstract ViewModel binds(RequestWallPaperViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel";
    }
  }
}
