/*
 * Injects AppController's two fields from Dagger providers. injectMembers pulls one value from
 * each provider and writes it through the static helpers, appPref first and analyticsEventLogger
 * second.
 */
package com.solsaza.global.google;

import com.solsaza.global.google.common.AnalyticsEventLogger;
import com.solsaza.global.google.common.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppController_MembersInjector implements MembersInjector<AppController> {
  public final Provider<AppPreferences> appPrefProvider;

  public final Provider<AnalyticsEventLogger> analyticsEventLoggerProvider;

  public AppController_MembersInjector(Provider<AppPreferences> appPrefProvider,
      Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
  }

  public static MembersInjector<AppController> create(Provider<AppPreferences> appPrefProvider,
      Provider<AnalyticsEventLogger> analyticsEventLoggerProvider) {
    return new AppController_MembersInjector(appPrefProvider, analyticsEventLoggerProvider);
  }

  @Override
  public void injectMembers(AppController instance) {
    // get is called on every injection, so whether each call yields a fresh object or a shared one
    // depends on how the binding is scoped.
    injectAppPref(instance, appPrefProvider.get());
    injectAnalyticsEventLogger(instance, analyticsEventLoggerProvider.get());
  }

  // Writes the field directly, so appPref must be reachable from this package; other generated
  // code can call this to set that one field alone.
  public static void injectAppPref(AppController instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }

  public static void injectAnalyticsEventLogger(AppController instance,
      AnalyticsEventLogger analyticsEventLogger) {
    instance.analyticsEventLogger = analyticsEventLogger;
  }
}
