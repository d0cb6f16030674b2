/*
 * Declares the Dagger component tree Hilt uses for the app. Each builder module names one child in
 * its subcomponents attribute and binds that child's Builder to Hilt's generic builder type. A
 * parent gains a child by installing that module, so SingletonC leads to ActivityRetainedC and
 * ServiceC, ActivityRetainedC leads to ActivityC and ViewModelC, ActivityC leads to FragmentC and
 * ViewC, and FragmentC leads to ViewWithFragmentC. The injector interfaces a component implements
 * decide which app classes it can inject.
 */
package com.solsaza.global.google;

import com.solsaza.global.google.di.AgeSignalsModule;
import com.solsaza.global.google.di.ContextModule;
import com.solsaza.global.google.inapp.CoinFragment_GeneratedInjector;
import com.solsaza.global.google.inapp.PurchaseActivity_GeneratedInjector;
import com.solsaza.global.google.inapp.SubscriptionFragment_GeneratedInjector;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel_HiltModules;
import com.solsaza.global.google.push.TMFirebaseMessagingService_GeneratedInjector;
import com.solsaza.global.google.view.activity.BaseActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.IntroActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.MainActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.SettingActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.ViewerActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.WebViewActivity_GeneratedInjector;
import com.solsaza.global.google.view.activity.WebviewBaseActivity_GeneratedInjector;
import com.solsaza.global.google.view.component.DialogRestoreMessage_GeneratedInjector;
import com.solsaza.global.google.view.component.PaymentPlanDialog_GeneratedInjector;
import com.solsaza.global.google.view.viewmodel.IntroViewModel_HiltModules;
import com.solsaza.global.google.view.viewmodel.MainViewModel_HiltModules;
import com.solsaza.global.google.view.viewmodel.ViewerViewModel_HiltModules;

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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class AppController_HiltComponents {
  /**
   * Listing ServiceC as a subcomponent makes each component that installs this module its parent;
   * only SingletonC does.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  public interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed only by SingletonC, which makes ActivityRetainedC a child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  public interface ActivityRetainedCBuilderModule {
    /**
     * Requested through the builder entry point on SingletonC when an activity-retained component
     * is created.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each ActivityC is created under an activity-retained
   * component and can use its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  public interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed by ActivityRetainedC, making view-model components siblings of activity
   * components.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  public interface ViewModelCBuilderModule {
    /**
     * Lets the Hilt view model factory create ViewModelC through the generic builder type.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so plain views sit under their activity's component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  public interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by ActivityC, so fragment components sit below the activity component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  public interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed only by FragmentC, so views created with a fragment sit below the fragment component
   * rather than directly under the activity.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component. Its modules, plus the two builder modules, fix what every descendant can use.
   * Its entry point interfaces expose the builders Hilt needs to start activity-retained and
   * service components. Carrying both the jakarta and javax Singleton annotations lets bindings
   * scoped with either be held once in this component.
   */
  @Component(
      modules = {
          AgeSignalsModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          ContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  @javax.inject.Singleton
  public abstract static class SingletonC implements AppController_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Holds state that outlives a single activity instance. The saved-state and lifecycle modules
   * live here, and the four view models' KeyModules are installed at this level while their
   * BindsModules go into ViewModelC.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          PurchaseViewModel_HiltModules.KeyModule.class,
          ViewerViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The BindsModules installed here supply the four app view models to HiltViewModelFactory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          PurchaseViewModel_HiltModules.BindsModule.class,
          ViewerViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity component that can inject the eight app activities named by its interfaces; the
   * activity modules provide the Activity and the default view-model factories.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements PurchaseActivity_GeneratedInjector,
      BaseActivity_GeneratedInjector,
      IntroActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      SettingActivity_GeneratedInjector,
      ViewerActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WebviewBaseActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Fragment component that injects CoinFragment, SubscriptionFragment and the two dialog classes;
   * its single module makes it the parent of ViewWithFragmentC.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements CoinFragment_GeneratedInjector,
      SubscriptionFragment_GeneratedInjector,
      DialogRestoreMessage_GeneratedInjector,
      PaymentPlanDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules and no app injectors, so it offers only what ActivityC and its ancestors
   * provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Likewise empty; it sees FragmentC's bindings as well as ActivityC's.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Service component under the root; its only app injector is for TMFirebaseMessagingService.
   */
  @Subcomponent
  public abstract static class ServiceC implements TMFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }
}
