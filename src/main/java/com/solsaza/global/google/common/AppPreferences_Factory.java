/*
 * Supplies AppPreferences to Dagger; get() fetches a Context from contextProvider and hands it to
 * newInstance, which constructs a fresh AppPreferences each time.
 */
package com.solsaza.global.google.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
  public final Provider<Context> contextProvider;

  public AppPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static AppPreferences_Factory create(Provider<Context> contextProvider) {
    return new AppPreferences_Factory(contextProvider);
  }

  /**
   * Builds from an already resolved Context and skips the provider.
   */
  public static AppPreferences newInstance(Context context) {
    return new AppPreferences(context);
  }
}
