/*
 * Builds the app's object graph. A singleton component is created from an ApplicationContextModule
 * and hands out builders for retained-activity and service components. Each retained component
 * builds activity components, and each activity component builds fragment, view and view-model
 * components. Each child keeps references to its parent implementations, so every dependency
 * resolves upward to the singleton, which caches the age-signals checker and its manager but makes
 * a new AppPreferences, AnalyticsEventLogger or ContextUtil on each request. Every builder must
 * receive its required argument before build is called, or build fails the requirement check.
 */
package com.solsaza.global.google;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.solsaza.global.google.age.AgeSignalsChecker;
import com.solsaza.global.google.age.AgeSignalsManagerProvider;
import com.solsaza.global.google.common.AnalyticsEventLogger;
import com.solsaza.global.google.common.AppPreferences;
import com.solsaza.global.google.common.ContextUtil;
import com.solsaza.global.google.di.AgeSignalsModule_ProvideAgeSignalsCheckerFactory;
import com.solsaza.global.google.di.AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory;
import com.solsaza.global.google.inapp.CoinFragment;
import com.solsaza.global.google.inapp.PurchaseActivity;
import com.solsaza.global.google.inapp.SubscriptionFragment;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel_HiltModules;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solsaza.global.google.push.TMFirebaseMessagingService;
import com.solsaza.global.google.push.TMFirebaseMessagingService_MembersInjector;
import com.solsaza.global.google.view.activity.BaseActivity;
import com.solsaza.global.google.view.activity.BaseActivity_MembersInjector;
import com.solsaza.global.google.view.activity.IntroActivity;
import com.solsaza.global.google.view.activity.MainActivity;
import com.solsaza.global.google.view.activity.MainActivity_MembersInjector;
import com.solsaza.global.google.view.activity.SettingActivity;
import com.solsaza.global.google.view.activity.ViewerActivity;
import com.solsaza.global.google.view.activity.WebViewActivity;
import com.solsaza.global.google.view.activity.WebviewBaseActivity;
import com.solsaza.global.google.view.component.DialogRestoreMessage;
import com.solsaza.global.google.view.component.PaymentPlanDialog;
import com.solsaza.global.google.view.viewmodel.IntroViewModel;
import com.solsaza.global.google.view.viewmodel.IntroViewModel_HiltModules;
import com.solsaza.global.google.view.viewmodel.IntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solsaza.global.google.view.viewmodel.IntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solsaza.global.google.view.viewmodel.MainViewModel;
import com.solsaza.global.google.view.viewmodel.MainViewModel_HiltModules;
import com.solsaza.global.google.view.viewmodel.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solsaza.global.google.view.viewmodel.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.solsaza.global.google.view.viewmodel.ViewerViewModel;
import com.solsaza.global.google.view.viewmodel.ViewerViewModel_HiltModules;
import com.solsaza.global.google.view.viewmodel.ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.solsaza.global.google.view.viewmodel.ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

/**
 * Dagger Hilt가 생성한 의존성 주입 코드입니다.
 * 실제로는 이 코드를 직접 수정할 필요가 없습니다.
 */

public final class DaggerAppController_HiltComponents_SingletonC {
  /**
   * Entry point to the graph; the returned Builder must be given an ApplicationContextModule
   * before build, or build throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Holds the module until build; it is the source of the application Context for every provider
     * in the graph.
     */
    public ApplicationContextModule applicationContextModule;

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects null at once, so a missing module fails here instead of later inside
      // a provider.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public AppController_HiltComponents.SingletonC build() {
      // Throws if applicationContextModule was never set; calling build twice yields two separate
      // SingletonCImpl graphs, each with its own cached age-signals objects.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for views hosted in fragments; build only checks that view was given and returns a
   * component with no bindings of its own.
   */
  public static final class ViewWithFragmentCBuilder implements AppController_HiltComponents.ViewWithFragmentC.Builder {
    public View view;

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl();
    }
  }

  /**
   * Same pattern as ViewWithFragmentCBuilder but for plain views, reached from
   * ActivityCImpl.viewComponentBuilder.
   */
  public static final class ViewCBuilder implements AppController_HiltComponents.ViewC.Builder {
    public View view;

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl();
    }
  }

  /**
   * Carries the singleton and retained components so the activity component it builds can reach
   * both; ActivityRetainedCImpl makes a fresh builder on each activityComponentBuilder call.
   */
  public static final class ActivityCBuilder implements AppController_HiltComponents.ActivityC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public Activity activity;

    public ActivityCBuilder(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppController_HiltComponents.ActivityC build() {
      // Fails the requirement check if activity was never supplied.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedC);
    }
  }

  /**
   * Made by ActivityCImpl.fragmentComponentBuilder with all three ancestors, so the fragment
   * component can reach its activity's view-model factory.
   */
  public static final class FragmentCBuilder implements AppController_HiltComponents.FragmentC.Builder {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    public final ActivityCImpl activityC;

    public Fragment fragment;

    public FragmentCBuilder(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
      this.activityC = activityC;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppController_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedC, activityC);
    }
  }

  /**
   * A new builder is made per view-model component request; both savedStateHandle and
   * viewModelLifecycle must be supplied before build.
   */
  public static final class ViewModelCBuilder implements AppController_HiltComponents.ViewModelC.Builder {
    public final SingletonCImpl singletonC;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppController_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The four providers are wired after construction; the number passed to each
      // SwitchingProvider selects its case in get, so 0 must stay IntroViewModel, 1 MainViewModel,
      // 2 PurchaseViewModel and 3 ViewerViewModel, or the unchecked cast in get hands back the
      // wrong type.
      ViewModelCImpl viewModelC = new ViewModelCImpl();
      viewModelC.introViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonC, 0);
      viewModelC.mainViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonC, 1);
      viewModelC.purchaseViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonC, 2);
      viewModelC.viewerViewModelProvider = new ViewModelCImpl.SwitchingProvider<>(singletonC, 3);
      return viewModelC;
    }
  }

  /**
   * Made by SingletonCImpl.serviceComponentBuilder, so service components hang directly under the
   * singleton and not under any activity.
   */
  public static final class ServiceCBuilder implements AppController_HiltComponents.ServiceC.Builder {
    public final SingletonCImpl singletonC;

    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppController_HiltComponents.ServiceC build() {
      // Fails the requirement check if no Service was supplied.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC);
    }
  }

  /**
   * Component with no members: nothing in this graph is bound at view scope, so it only satisfies
   * the component type.
   */
  public static final class ViewWithFragmentCImpl extends AppController_HiltComponents.ViewWithFragmentC {
  }

  public static final class ViewCImpl extends AppController_HiltComponents.ViewC {
  }

  /**
   * Activity-level component; it answers the inject call for each activity type and creates the
   * fragment, view and view-model builders for that activity.
   */
  public static final class ActivityCImpl extends AppController_HiltComponents.ActivityC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC;

    /**
     * Self-reference lets fragmentComponentBuilder pass this component under the same name it uses
     * for the parent components.
     */
    public final ActivityCImpl activityC = this;

    public ActivityCImpl(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC) {
      this.singletonC = singletonC;
      this.activityRetainedC = activityRetainedC;
    }

    /**
     * Each public inject method forwards to a private helper that sets the fields for that
     * concrete type.
     */
    @Override
    public void injectBaseActivity(BaseActivity baseActivity) {
      injectBaseActivity2(baseActivity);
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectSettingActivity(SettingActivity settingActivity) {
      injectSettingActivity2(settingActivity);
    }

    @Override
    public void injectIntroActivity(IntroActivity introActivity) {
      injectIntroActivity2(introActivity);
    }

    @Override
    public void injectViewerActivity(ViewerActivity viewerActivity) {
      injectViewerActivity2(viewerActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectWebviewBaseActivity(WebviewBaseActivity webviewBaseActivity) {
      injectWebviewBaseActivity2(webviewBaseActivity);
    }

    @Override
    public void injectPurchaseActivity(PurchaseActivity purchaseActivity) {
      injectPurchaseActivity2(purchaseActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedC, activityC);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder();
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Keys are class-name strings paired with the Boolean from each KeyModule.provide();
      // LazyClassKeyMap matches a Class lookup against these names, giving the four view models
      // this activity can create.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>of(IntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IntroViewModel_HiltModules.KeyModule.provide(), MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide(), PurchaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PurchaseViewModel_HiltModules.KeyModule.provide(), ViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ViewerViewModel_HiltModules.KeyModule.provide()));
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call, so each view model gets its own component and its own
      // SavedStateHandle.
      return new ViewModelCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs this activity's key set with a fresh ViewModelCBuilder; FragmentCImpl delegates
      // here, so fragments use the same four view-model keys as their activity.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedC));
    }

    /**
     * Not cached: each call wraps the application Context in a new ContextUtil, so every injected
     * activity holds its own instance.
     */
    public final ContextUtil contextUtil() {
      return new ContextUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));
    }

    /**
     * Sets the three fields that the activities here share through BaseActivity; each of the eight
     * helpers repeats these calls, so a field added to BaseActivity's injection needs a call in
     * all of them.
     */
    private BaseActivity injectBaseActivity2(BaseActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      // MainActivity alone also gets the age-signals checker, taken from the singleton's cached
      // provider, so every MainActivity shares one AgeSignalsChecker per singleton component.
      MainActivity_MembersInjector.injectAgeSignalsChecker(instance, singletonC.ageSignalsCheckerProvider.get());
      return instance;
    }

    private SettingActivity injectSettingActivity2(SettingActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private IntroActivity injectIntroActivity2(IntroActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private ViewerActivity injectViewerActivity2(ViewerActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private WebviewBaseActivity injectWebviewBaseActivity2(WebviewBaseActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }

    private PurchaseActivity injectPurchaseActivity2(PurchaseActivity instance) {
      BaseActivity_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      BaseActivity_MembersInjector.injectContextUtil(instance, contextUtil());
      BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, singletonC.analyticsEventLogger());
      return instance;
    }
  }

  /**
   * Fragment component; it keeps activityC so it can hand out the activity's view-model factory.
   */
  public static final class FragmentCImpl extends AppController_HiltComponents.FragmentC {
    public final ActivityCImpl activityC;

    public FragmentCImpl(SingletonCImpl singletonC,
        ActivityRetainedCImpl activityRetainedC, ActivityCImpl activityC) {
      this.activityC = activityC;
    }

    /**
     * SubscriptionFragment, CoinFragment, PaymentPlanDialog and DialogRestoreMessage receive no
     * fields from this component, so these four inject methods do nothing.
     */
    @Override
    public void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment) {
    }

    @Override
    public void injectCoinFragment(CoinFragment coinFragment) {
    }

    @Override
    public void injectPaymentPlanDialog(PaymentPlanDialog paymentPlanDialog) {
    }

    @Override
    public void injectDialogRestoreMessage(DialogRestoreMessage dialogRestoreMessage) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates so a fragment's view models resolve against the same keys and builder type as
      // its host activity.
      return activityC.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder();
    }
  }

  /**
   * View-model component; its four provider fields are set by ViewModelCBuilder.build right after
   * construction and are read by getHiltViewModelMap.
   */
  public static final class ViewModelCImpl extends AppController_HiltComponents.ViewModelC {
    public Provider<IntroViewModel> introViewModelProvider;

    public Provider<MainViewModel> mainViewModelProvider;

    public Provider<PurchaseViewModel> purchaseViewModelProvider;

    public Provider<ViewerViewModel> viewerViewModelProvider;

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each view model's class name to its provider; the raw Provider casts widen each typed
      // provider to Provider<ViewModel>, which holds only because each SwitchingProvider id yields
      // the matching type.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>of(IntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) introViewModelProvider), MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider), PurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) purchaseViewModelProvider), ViewerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) viewerViewModelProvider)));
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty map: no view model here is created with assisted arguments.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class serves all four view models; id picks which constructor get calls.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // These providers are not wrapped in DoubleCheck, so each get constructs a new view model;
        // the first three receive a fresh AppPreferences, while ViewerViewModel takes no
        // arguments.
        switch (id) {
          case 0: // com.solsaza.global.google.view.viewmodel.IntroViewModel 
          return (T) new IntroViewModel(singletonC.appPreferences());

          case 1: // com.solsaza.global.google.view.viewmodel.MainViewModel 
          return (T) new MainViewModel(singletonC.appPreferences());

          case 2: // com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel 
          return (T) new PurchaseViewModel(singletonC.appPreferences());

          case 3: // com.solsaza.global.google.view.viewmodel.ViewerViewModel 
          return (T) new ViewerViewModel();

          // An id outside 0 to 3 means ViewModelCBuilder.build and this switch disagree; get then
          // throws instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component, one per ActivityRetainedCBuilder.build; it is the parent of activity
   * components and owns the retained lifecycle.
   */
  public static final class ActivityRetainedCImpl extends AppController_HiltComponents.ActivityRetainedC {
    public final SingletonCImpl singletonC;

    public final ActivityRetainedCImpl activityRetainedC = this;

    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycleProvider;

    public ActivityRetainedCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;

      // initialize runs in the constructor, so activityRetainedLifecycleProvider is set before
      // getActivityRetainedLifecycle can be called.
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the first get create the lifecycle and every later get return that same
      // object, so all users of this component see one lifecycle.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder on each call, all sharing this retained component and therefore its
      // lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedC);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycleProvider.get();
    }

    /**
     * Needs no id because it provides a single type.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
      }
    }
  }

  /**
   * Service component; TMFirebaseMessagingService is the one service injected through it.
   */
  public static final class ServiceCImpl extends AppController_HiltComponents.ServiceC {
    public final SingletonCImpl singletonC;

    public ServiceCImpl(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public void injectTMFirebaseMessagingService(TMFirebaseMessagingService tmFirebaseMessagingService) {
      injectTMFirebaseMessagingService2(tmFirebaseMessagingService);
    }

    private TMFirebaseMessagingService injectTMFirebaseMessagingService2(
        TMFirebaseMessagingService instance) {
      // The service receives only AppPreferences, a new instance per injection.
      TMFirebaseMessagingService_MembersInjector.injectAppPref(instance, singletonC.appPreferences());
      return instance;
    }
  }

  /**
   * Root component; it holds the application-context module that other providers read, and the two
   * cached age-signals providers.
   */
  public static final class SingletonCImpl extends AppController_HiltComponents.SingletonC {
    public final ApplicationContextModule applicationContextModule;

    public final SingletonCImpl singletonC = this;

    public Provider<AgeSignalsManagerProvider> ageSignalsManagerProvider;

    public Provider<AgeSignalsChecker> ageSignalsCheckerProvider;

    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // applicationContextModule is assigned before initialize, and initialize finishes before any
      // provider's get, because the SwitchingProvider cases read applicationContextModule and
      // ageSignalsManagerProvider through singletonC when first asked.
      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Order here does not affect correctness since providers are lazy: case 0 reads
      // ageSignalsManagerProvider only at get time, after both fields are set. Each DoubleCheck
      // caches its first result, giving one AgeSignalsManagerProvider and one AgeSignalsChecker
      // per singleton component.
      this.ageSignalsManagerProvider = DoubleCheck.provider(new SwitchingProvider<AgeSignalsManagerProvider>(singletonC, 1));
      this.ageSignalsCheckerProvider = DoubleCheck.provider(new SwitchingProvider<AgeSignalsChecker>(singletonC, 0));
    }

    @Override
    public void injectAppController(AppController appController) {
      injectAppController2(appController);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Empty set: no element is contributed to this multibinding.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder; the caller must then supply the SavedStateHandleHolder it
      // requires.
      return new ActivityRetainedCBuilder(singletonC);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonC);
    }

    /**
     * Unscoped: each call wraps the application Context in a new AppPreferences, so the
     * application, every activity, the service and three view models each hold separate instances.
     */
    public final AppPreferences appPreferences() {
      return new AppPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Unscoped like appPreferences; each injection receives a new logger.
     */
    public final AnalyticsEventLogger analyticsEventLogger() {
      return new AnalyticsEventLogger(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Fills the application's two fields; reached through injectAppController.
     */
    private AppController injectAppController2(AppController instance) {
      AppController_MembersInjector.injectAppPref(instance, appPreferences());
      AppController_MembersInjector.injectAnalyticsEventLogger(instance, analyticsEventLogger());
      return instance;
    }

    /**
     * ids follow this switch, 0 for the checker and 1 for the manager, regardless of the order
     * initialize registers them in.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonC;

      public final int id;

      public SwitchingProvider(SingletonCImpl singletonC, int id) {
        this.singletonC = singletonC;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.solsaza.global.google.age.AgeSignalsChecker 
          // Requesting the checker first pulls the manager through its cached provider, so each is
          // still created only once whichever is asked for first.
          return (T) AgeSignalsModule_ProvideAgeSignalsCheckerFactory.provideAgeSignalsChecker(singletonC.ageSignalsManagerProvider.get());

          case 1: // com.solsaza.global.google.age.AgeSignalsManagerProvider 
          return (T) AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory.provideAgeSignalsManagerProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          // Any id other than 0 or 1 disagrees with initialize and throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component; build fails unless savedStateHandleHolder was set, and
   * each build creates a separate retained component with its own lifecycle.
   */
  public static final class ActivityRetainedCBuilder implements AppController_HiltComponents.ActivityRetainedC.Builder {
    public final SingletonCImpl singletonC;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(SingletonCImpl singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public AppController_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonC);
    }
  }
}
