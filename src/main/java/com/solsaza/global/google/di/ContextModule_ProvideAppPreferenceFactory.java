/*
 * Supplies AppPreferences for injection. It takes a Context from contextProvider and hands it to
 * ContextModule.INSTANCE.provideAppPreference.
 */
package com.solsaza.global.google.di;

import android.content.Context;

import com.solsaza.global.google.common.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideAppPreferenceFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public ContextModule_ProvideAppPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    // Nothing is cached here: each get fetches the Context and calls the module again.
    return provideAppPreference(contextProvider.get());
  }

  public static ContextModule_ProvideAppPreferenceFactory create(Provider<Context> contextProvider) {
    return new ContextModule_ProvideAppPreferenceFactory(contextProvider);
  }

  public static AppPreferences provideAppPreference(Context context) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // AppPreferences.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideAppPreference(context));
  }
}
