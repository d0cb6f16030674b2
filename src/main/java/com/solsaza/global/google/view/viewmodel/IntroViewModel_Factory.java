/*
 * Dagger factory that builds an IntroViewModel from an AppPreferences provider. get resolves the
 * provider on every call, so each call yields a new view model. create only wraps the provider,
 * and newInstance builds a view model from an AppPreferences that is already resolved.
 */
package com.solsaza.global.google.view.viewmodel;

import com.solsaza.global.google.common.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  public final Provider<AppPreferences> appPreferencesProvider;

  public IntroViewModel_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public IntroViewModel get() {
    return newInstance(appPreferencesProvider.get());
  }

  public static IntroViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider) {
    return new IntroViewModel_Factory(appPreferencesProvider);
  }

  public static IntroViewModel newInstance(AppPreferences appPreferences) {
    return new IntroViewModel(appPreferences);
  }
}
