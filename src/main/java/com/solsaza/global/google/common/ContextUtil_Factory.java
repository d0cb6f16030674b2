/*
 * Supplies ContextUtil to Dagger: get() resolves the provider's Context and passes it to
 * newInstance, so no ContextUtil is kept between calls.
 */
package com.solsaza.global.google.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ContextUtil_Factory implements Factory<ContextUtil> {
  public final Provider<Context> contextProvider;

  public ContextUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContextUtil get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Stores the provider without calling it; no Context is resolved until get() runs.
   */
  public static ContextUtil_Factory create(Provider<Context> contextProvider) {
    return new ContextUtil_Factory(contextProvider);
  }

  public static ContextUtil newInstance(Context context) {
    return new ContextUtil(context);
  }
}
