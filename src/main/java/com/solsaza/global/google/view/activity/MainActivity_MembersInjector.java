/*
 * Fills a MainActivity's appPref, contextUtil, analyticsEventLogger and ageSignalsChecker fields
 * from four providers kept in raw Provider fields. create is the typed entry point. injectMembers
 * reads each provider once and casts its value. It assigns the first three fields through
 * BaseActivity_MembersInjector's static setters and the last through this class's own setter.
 */
package com.solsaza.global.google.view.activity;

import com.solsaza.global.google.age.AgeSignalsChecker;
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
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  public final Provider appPrefProvider;

  public final Provider contextUtilProvider;

  public final Provider analyticsEventLoggerProvider;

  public final Provider ageSignalsCheckerProvider;

  public MainActivity_MembersInjector(Provider appPrefProvider,
      Provider contextUtilProvider,
      Provider analyticsEventLoggerProvider,
      Provider ageSignalsCheckerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.contextUtilProvider = contextUtilProvider;
    this.analyticsEventLoggerProvider = analyticsEventLoggerProvider;
    this.ageSignalsCheckerProvider = ageSignalsCheckerProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppPreferences> appPrefProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<AnalyticsEventLogger> analyticsEventLoggerProvider,
      Provider<AgeSignalsChecker> ageSignalsCheckerProvider) {
    return new MainActivity_MembersInjector(appPrefProvider, contextUtilProvider, analyticsEventLoggerProvider, ageSignalsCheckerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Reusing the base injector's setters assigns the inherited fields exactly as for a plain
    // BaseActivity. They are set before ageSignalsChecker, so the providers are asked in the order
    // appPref, contextUtil, analyticsEventLogger, ageSignalsChecker.
    BaseActivity_MembersInjector.injectAppPref(instance, (AppPreferences) appPrefProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, (ContextUtil) contextUtilProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsEventLogger(instance, (AnalyticsEventLogger) analyticsEventLoggerProvider.get());
    injectAgeSignalsChecker(instance, (AgeSignalsChecker) ageSignalsCheckerProvider.get());
  }

  // Public and static, so the field can be assigned without building this injector.
  public static void injectAgeSignalsChecker(MainActivity instance,
      AgeSignalsChecker ageSignalsChecker) {
    instance.ageSignalsChecker = ageSignalsChecker;
  }
}
