/*
 * Fills the injected fields of a PurchaseConsumeActivity from three providers. injectMembers first
 * sets the two fields declared on the base activity through BaseActivity_MembersInjector. It then
 * sets facebookEventLogger through this class's static helper, and each provider is asked once per
 * call. The helper can also be used on its own to set only that field.
 */
package com.solsaza.global.google.inapp;

import com.solsaza.global.google.common.AppPreferences;
import com.solsaza.global.google.common.ContextUtil;
import com.solsaza.global.google.common.FacebookEventLogger;
import com.solsaza.global.google.view.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PurchaseConsumeActivity_MembersInjector implements MembersInjector<PurchaseConsumeActivity> {
  private final Provider<AppPreferences> appPrefProvider;

  private final Provider<ContextUtil> contextUtilProvider;

  private final Provider<FacebookEventLogger> facebookEventLoggerProvider;

  public PurchaseConsumeActivity_MembersInjector(Provider<AppPreferences> appPrefProvider,
      Provider<ContextUtil> contextUtilProvider,
      Provider<FacebookEventLogger> facebookEventLoggerProvider) {
    this.appPrefProvider = appPrefProvider;
    this.contextUtilProvider = contextUtilProvider;
    this.facebookEventLoggerProvider = facebookEventLoggerProvider;
  }

  public static MembersInjector<PurchaseConsumeActivity> create(
      Provider<AppPreferences> appPrefProvider, Provider<ContextUtil> contextUtilProvider,
      Provider<FacebookEventLogger> facebookEventLoggerProvider) {
    return new PurchaseConsumeActivity_MembersInjector(appPrefProvider, contextUtilProvider, facebookEventLoggerProvider);
  }

  @Override
  public void injectMembers(PurchaseConsumeActivity instance) {
    // Providers are read at injection time, so the activity gets whatever each provider yields at
    // that moment.
    BaseActivity_MembersInjector.injectAppPref(instance, appPrefProvider.get());
    BaseActivity_MembersInjector.injectContextUtil(instance, contextUtilProvider.get());
    injectFacebookEventLogger(instance, facebookEventLoggerProvider.get());
  }

  public static void injectFacebookEventLogger(PurchaseConsumeActivity instance,
      FacebookEventLogger facebookEventLogger) {
    // Plain assignment needs facebookEventLogger to be non-private on PurchaseConsumeActivity,
    // which this class reaches from the same package.
    instance.facebookEventLogger = facebookEventLogger;
  }
}
