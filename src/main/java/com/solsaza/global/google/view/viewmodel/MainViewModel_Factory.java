/*
 * Dagger factory that builds a MainViewModel from an AppPreferences provider. get resolves the
 * provider on every call, so each call yields a fresh view model. create only wraps the provider,
 * and newInstance builds one from an AppPreferences that is already resolved.
 */
package com.solsaza.global.google.view.viewmodel;

import com.solsaza.global.google.common.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  public final Provider<AppPreferences> appPreferencesProvider;

  public MainViewModel_Factory(Provider<AppPreferences> appPreferencesProvider) {
    this.appPreferencesProvider = appPreferencesProvider;
  }

  @Override
  public MainViewModel get() {
    return newInstance(appPreferencesProvider.get());
  }

  public static MainViewModel_Factory create(Provider<AppPreferences> appPreferencesProvider) {
    return new MainViewModel_Factory(appPreferencesProvider);
  }

  public static MainViewModel newInstance(AppPreferences appPreferences) {
    return new MainViewModel(appPreferences);
  }
}
