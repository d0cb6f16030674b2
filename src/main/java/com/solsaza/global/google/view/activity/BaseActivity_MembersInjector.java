/*
 * Fills a BaseActivity's appPref, contextUtil and analyticsEventLogger fields from three providers
 * held in raw-typed fields. The typed create factory is where the provider types are checked at
 * compile time. injectMembers reads each provider once and passes the cast value to a static
 * setter. Those setters are public, so another injector such as MainActivity_MembersInjector can
 * assign the same fields on a subclass instance.
 */
package com.solsaza.global.google.view.activity;

import com.solsaza.global.google.common.AnalyticsEventLogger;
import com.solsaza.global.google.common.AppPreferences;
import com.solsaza.global.google.common.ContextUtil;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  public final Provider appPrefProvider;

  public final Provider contextUtilProvider;

  public final Provider analyticsEventLoggerProvider;

  public BaseActivity_MembersInjector(Provider appPrefProvider,
      Provider contextUtilProvider,
      Provider analyticsEventLoggerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.contextUtilProvider = contextUtilProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<AppPreferences> appPrefProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    return new BaseActivity_MembersInjector(appPrefProvider, contextUtilProvider, analyticsEventLoggerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Each provider is asked once per call, in field order, so calling injectMembers again
    // replaces all three fields with whatever the providers return at that time.
    injectAppPref(instance, (AppPreferences) appPrefProvider.get());
    injectContextUtil(instance, (ContextUtil) contextUtilProvider.get());
    injectAnalyticsEventLogger(instance, (AnalyticsEventLogger) analyticsEventLoggerProvider.get());
  }

  public static void injectAppPref(BaseActivity instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }

  public static void injectContextUtil(BaseActivity instance, ContextUtil contextUtil) {
    instance.contextUtil = contextUtil;
  }

  public static void injectAnalyticsEventLogger(BaseActivity instance,
      AnalyticsEventLogger analyticsEventLogger) {
    instance.analyticsEventLogger = analyticsEventLogger;
  }
}
