/*
 * Fills the injected fields of an IntroActivity from three providers. injectMembers first sets the
 * two base-activity fields through BaseActivity_MembersInjector. It then sets facebookEventLogger
 * through this class's static helper, and each provider is asked once per call. The helper can
 * also be called alone to set only that field.
 */
package com.solsaza.global.google.view.activity;

import com.solsaza.global.google.common.AppPreferences;
import com.solsaza.global.google.common.ContextUtil;
import com.solsaza.global.google.common.FacebookEventLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<ContextUtil> contextUtilProvider;

  private final Provider<FacebookEventLogger> facebookEventLoggerProvider;

  public IntroActivity_MembersInjector(Provider<AppPreferences> appPrefProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<FacebookEventLogger> facebookEventLoggerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.contextUtilProvider = contextUtilProvider;
    this.facebookEventLoggerProvider = facebookEventLoggerProvider;
  }

  public static MembersInjector<IntroActivity> create(Provider<AppPreferences> appPrefProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<FacebookEventLogger> facebookEventLoggerProvider) {
    return new IntroActivity_MembersInjector(appPrefProvider, contextUtilProvider, facebookEventLoggerProvider);
  }

  @Override
  public void injectMembers(IntroActivity instance) {
    // Providers are read at injection time, so the activity gets whatever each provider yields at
    // that moment.
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    injectFacebookEventLogger(instance, facebookEventLoggerProvider.get());
  }

  public static void injectFacebookEventLogger(IntroActivity instance,
      FacebookEventLogger facebookEventLogger) {
    // Plain assignment needs facebookEventLogger to be non-private on IntroActivity, which this
    // class reaches from the same package.
    instance.facebookEventLogger = facebookEventLogger;
  }
}
