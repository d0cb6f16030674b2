/*
 * Builds an AgeSignalsChecker for Dagger: each get() takes an AgeSignalsManagerProvider from the
 * held provider and passes it to provideAgeSignalsChecker on the AgeSignalsModule singleton. The
 * static provideAgeSignalsChecker wraps that call in Preconditions.checkNotNullFromProvides, so a
 * null from the module throws at provision instead of being injected.
 */
package com.solsaza.global.google.di;

import com.solsaza.global.google.age.AgeSignalsChecker;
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
public final class AgeSignalsModule_ProvideAgeSignalsCheckerFactory implements Factory<AgeSignalsChecker> {
  // Queried on every get(), so whether each checker shares one manager provider depends on how
  // that binding is scoped.
  public final Provider<AgeSignalsManagerProvider> managerProviderProvider;

  public AgeSignalsModule_ProvideAgeSignalsCheckerFactory(
      Provider<AgeSignalsManagerProvider> managerProviderProvider) {
    this.managerProviderProvider = managerProviderProvider;
  }

  @Override
  public AgeSignalsChecker get() {
    return provideAgeSignalsChecker(managerProviderProvider.get());
  }

  public static AgeSignalsModule_ProvideAgeSignalsCheckerFactory create(
      Provider<AgeSignalsManagerProvider> managerProviderProvider) {
    return new AgeSignalsModule_ProvideAgeSignalsCheckerFactory(managerProviderProvider);
  }

  public static AgeSignalsChecker provideAgeSignalsChecker(
      AgeSignalsManagerProvider managerProvider) {
    return Preconditions.checkNotNullFromProvides(AgeSignalsModule.INSTANCE.provideAgeSignalsChecker(managerProvider));
  }
}
