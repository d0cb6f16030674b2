/*
 * Supplies an AgeSignalsManagerProvider to Dagger: get() reads a Context from the held provider
 * and passes it to AgeSignalsModule.INSTANCE.provideAgeSignalsManagerProvider.
 */
package com.solsaza.global.google.di;

import android.content.Context;

import com.solsaza.global.google.age.AgeSignalsManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "RedundantCast"
})
public final class AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory implements Factory<AgeSignalsManagerProvider> {
  public final Provider<Context> contextProvider;

  public AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AgeSignalsManagerProvider get() {
    return provideAgeSignalsManagerProvider(contextProvider.get());
  }

  public static AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory create(
      Provider<Context> contextProvider) {
    return new AgeSignalsModule_ProvideAgeSignalsManagerProviderFactory(contextProvider);
  }

  // Callable directly with a Context when no Provider is at hand, for example by the
  // AgeSignalsChecker factory's wiring. The non-null check still applies, so a null from the
  // module throws instead of being returned.
  public static AgeSignalsManagerProvider provideAgeSignalsManagerProvider(Context context) {
    return Preconditions.checkNotNullFromProvides(AgeSignalsModule.INSTANCE.provideAgeSignalsManagerProvider(context));
  }
}
