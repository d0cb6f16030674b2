/*
 * Supplies FacebookEventLogger for injection. It takes a Context from contextProvider and hands it
 * to ContextModule.INSTANCE.provideFacebookEventLogger.
 */
package com.solsaza.global.google.di;

import android.content.Context;

import com.solsaza.global.google.common.FacebookEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideFacebookEventLoggerFactory implements Factory<FacebookEventLogger> {
  private final Provider<Context> contextProvider;

  public ContextModule_ProvideFacebookEventLoggerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FacebookEventLogger get() {
    // Nothing is cached here: each get fetches the Context and calls the module again, so any
    // sharing depends on how this factory is wrapped.
    return provideFacebookEventLogger(contextProvider.get());
  }

  public static ContextModule_ProvideFacebookEventLoggerFactory create(
      Provider<Context> contextProvider) {
    return new ContextModule_ProvideFacebookEventLoggerFactory(contextProvider);
  }

  public static FacebookEventLogger provideFacebookEventLogger(Context context) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // logger.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideFacebookEventLogger(context));
  }
}
