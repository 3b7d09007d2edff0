/*
 * Declares the Dagger component tree Hilt builds for the app: a root singleton component, with
 * subcomponents for retained activity state, services, view models, activities, fragments and
 * views. Each component class lists the modules it installs and implements the injector interfaces
 * of the Android classes it can inject. Each nested builder module registers one child
 * subcomponent with the parent that installs it and binds the child's Builder to Hilt's generic
 * builder type, which is how a parent hands out children at runtime. Bindings in a parent stay
 * visible to all of its descendants.
 */
package com.welvatec.epicwallpapers.di;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.welvatec.epicwallpapers.data.viewModel.ApplyPomoCodeViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.BannersViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.DashBoardViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.HelpViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.HomeViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.LoginViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.ProfileViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.RequestWallPaperViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.SearchViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.SettingViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.SignUpViewModel_HiltModules;
import com.welvatec.epicwallpapers.data.viewModel.SubscriptionViewModel_HiltModules;
import com.welvatec.epicwallpapers.ui.activity.DailyRewardActivity_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.activity.DashboardActivity_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.activity.SplashActivity_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.activity.SupportActivity_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.auth.ForgotPasswordFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.auth.LoginFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.auth.ResetPasswordFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.auth.SignUpFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.auth.UpdatePasswordFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.favourite.FavouriteFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewActivity_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.fullVideoView.FullVideoViewFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.gemsPurchase.PurchaseGemFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.home.HomeFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.GemPacksFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.HelpFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.inAppPurchase.InAppPurchaseFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.profile.EditProfileFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.redeemCode.RedeemCodeFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.request.MakeRequestFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.request.ReqAllWallpaperFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.request.ReqFavWallpaperFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.request.ReqMyWallpaperFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.request.RequestFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.search.SearchFragment_GeneratedInjector;
import com.welvatec.epicwallpapers.ui.fragment.setting.SettingFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * The Hilt components of the app.
 *
 * <p>SingletonC is the parent of ActivityRetainedC and ServiceC; ActivityRetainedC of ViewModelC
 * and ActivityC; ActivityC of FragmentC and ViewC; FragmentC of ViewWithFragmentC.
 */
public final class EpicWallpapers_HiltComponents {
  /**
   * The private constructor stops instances; the class only groups the nested declarations.
   */
  private EpicWallpapers_HiltComponents() {
  }

  /**
   * Component for views attached to a fragment; it installs no modules of its own, so it sees only
   * bindings from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * ViewWithFragmentCBuilderModule exposes this builder as ViewWithFragmentComponentBuilder, and
     * Hilt's view component manager fetches it through FragmentC's
     * ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Per-fragment component: it registers ViewWithFragmentC as its child and adds the fragment
   * view-model factory module. It implements one injector interface per injectable fragment, so a
   * fragment whose fields Hilt injects needs its injector among these supertypes. The entry points
   * let Hilt read the default view-model factories and the ViewWithFragmentC builder from a
   * fragment's component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements ForgotPasswordFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      ResetPasswordFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      UpdatePasswordFragment_GeneratedInjector,
      FavouriteFragment_GeneratedInjector,
      FullVideoViewFragment_GeneratedInjector,
      PurchaseGemFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      GemPacksFragment_GeneratedInjector,
      HelpFragment_GeneratedInjector,
      InAppPurchaseFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector,
      RedeemCodeFragment_GeneratedInjector,
      MakeRequestFragment_GeneratedInjector,
      ReqAllWallpaperFragment_GeneratedInjector,
      ReqFavWallpaperFragment_GeneratedInjector,
      ReqMyWallpaperFragment_GeneratedInjector,
      RequestFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      SettingFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // FragmentCBuilderModule binds this to FragmentComponentBuilder, which the fragment component
    // manager obtains through ActivityC's FragmentComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity; it installs no modules and relies on
   * ActivityC's bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Reached through ActivityC's ViewComponentBuilderEntryPoint once ViewCBuilderModule binds it
     * to ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-view-model component: each BindsModule adds one view model to the map HiltViewModelFactory
   * reads through ViewModelFactoriesEntryPoint, so a view model whose BindsModule is not listed
   * here cannot be built by that factory. As a child of ActivityRetainedC, it reaches retained and
   * singleton bindings but none from activities or fragments.
   */
  @Subcomponent(
      modules = {
          ApplyPomoCodeViewModel_HiltModules.BindsModule.class,
          BannersViewModel_HiltModules.BindsModule.class,
          DashBoardViewModel_HiltModules.BindsModule.class,
          HelpViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          RequestWallPaperViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          SettingViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SubscriptionViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // ViewModelCBuilderModule, installed in ActivityRetainedC, exposes this as
    // ViewModelComponentBuilder, which the view-model factory uses to build a component for each
    // view model it creates.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Per-activity component: it registers FragmentC and ViewC as children through their builder
   * modules and adds the activity and view-model factory modules. It implements one injector
   * interface per injectable activity, and its entry points give Hilt's managers the default
   * view-model factories, the activity-level view-model creator, and the fragment and view
   * builders.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements DailyRewardActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SupportActivity_GeneratedInjector,
      FullVideoViewActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule, installed in ActivityRetainedC, binds this to
    // ActivityComponentBuilder, which the activity component manager reads through
    // ActivityComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component kept across an activity's configuration changes. Each view model's KeyModule
   * contributes the key the view-model factory checks to recognise a Hilt view model, while the
   * matching BindsModule sits in ViewModelC; a view model needs both to be created. It also
   * registers ActivityC and ViewModelC as children and installs the lifecycle module behind
   * ActivityRetainedLifecycleEntryPoint.
   */
  @Subcomponent(
      modules = {
          ApplyPomoCodeViewModel_HiltModules.KeyModule.class,
          BannersViewModel_HiltModules.KeyModule.class,
          DashBoardViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HelpViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          RequestWallPaperViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          SettingViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SubscriptionViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule in SingletonC binds this to ActivityRetainedComponentBuilder,
    // fetched through SingletonC's ActivityRetainedComponentBuilderEntryPoint.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Per-service component with no modules of its own; it sees SingletonC bindings such as those
   * from AppModule.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Reached through SingletonC's ServiceComponentBuilderEntryPoint once ServiceCBuilderModule
     * binds it to ServiceComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements EpicWallpapers_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Listing the subcomponent here makes Dagger supply ViewWithFragmentC.Builder in the component
   * that installs this module, which is FragmentC.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, this makes FragmentC a child of each activity component and exposes
   * its builder as FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Also installed in ActivityC, so ViewC and FragmentC are sibling children of the activity
   * component.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC reaches retained and singleton bindings but
   * not activity or fragment ones.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC inherits both retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC, linking the retained-activity subtree to the root component.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC; without it, ServiceComponentManager would have no ServiceC builder to
   * fetch.
   */
  @dagger.Module(
      subcomponents = EpicWallpapers_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
