/*
 * Supplies ContextUtil for injection. It takes a Context from contextProvider and hands it to
 * ContextModule.INSTANCE.provideContextUtil.
 */
package com.solsaza.global.google.di;

import android.content.Context;

import com.solsaza.global.google.common.ContextUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContextModule_ProvideContextUtilFactory implements Factory<ContextUtil> {
  private final Provider<Context> contextProvider;

  public ContextModule_ProvideContextUtilFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextUtil get() {
    // Nothing is cached here: each get fetches the Context and calls the module again.
    return provideContextUtil(contextProvider.get());
  }

  public static ContextModule_ProvideContextUtilFactory create(Provider<Context> contextProvider) {
    return new ContextModule_ProvideContextUtilFactory(contextProvider);
  }

  public static ContextUtil provideContextUtil(Context context) {
    // A null from the module becomes a NullPointerException here, so callers never receive a null
    // ContextUtil.
    return Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provideContextUtil(context));
  }
}
