/*
 * Supplies AnalyticsEventLogger objects to Dagger: get() resolves a Context from the stored
 * provider and passes it to newInstance, so each call builds a new logger.
 */
package com.solsaza.global.google.common;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AnalyticsEventLogger_Factory implements Factory<AnalyticsEventLogger> {
  /**
   * Read only in get(), so the Context is resolved per request, not at construction.
   */
  public final Provider<Context> contextProvider;

  public AnalyticsEventLogger_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsEventLogger get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsEventLogger_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsEventLogger_Factory(contextProvider);
  }

  public static AnalyticsEventLogger newInstance(Context context) {
    return new AnalyticsEventLogger(context);
  }
}
