/*
 * Sets a TMFirebaseMessagingService's appPref field from an AppPreferences provider, either
 * through injectMembers or directly through the static setter.
 */
package com.solsaza.global.google.push;

import com.solsaza.global.google.common.AppPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TMFirebaseMessagingService_MembersInjector implements MembersInjector<TMFirebaseMessagingService> {
  // This is a raw type, so only the parameter type of create and the cast in injectMembers tie
  // this provider to AppPreferences.
  public final Provider appPrefProvider;

  public TMFirebaseMessagingService_MembersInjector(Provider appPrefProvider) {
    this.appPrefProvider = appPrefProvider;
  }

  public static MembersInjector<TMFirebaseMessagingService> create(
      Provider<AppPreferences> appPrefProvider) {
    return new TMFirebaseMessagingService_MembersInjector(appPrefProvider);
  }

  @Override
  public void injectMembers(TMFirebaseMessagingService instance) {
    // Asks the provider on every call; a value of any other type fails this cast at run time.
    injectAppPref(instance, (AppPreferences) appPrefProvider.get());
  }

  public static void injectAppPref(TMFirebaseMessagingService instance, AppPreferences appPref) {
    instance.appPref = appPref;
  }
}
