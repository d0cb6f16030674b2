/*
 * Creates PurchaseViewModel instances for Dagger. get() pulls AppPreferences from the held
 * provider and passes it to newInstance, which calls the constructor, so every get() builds a new
 * view model.
 */
package com.solsaza.global.google.inapp.viewmodel;

import com.solsaza.global.google.common.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  public final Provider<AppPreferences> preferencesProvider;

  public PurchaseViewModel_Factory(Provider<AppPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PurchaseViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static PurchaseViewModel_Factory create(Provider<AppPreferences> preferencesProvider) {
    return new PurchaseViewModel_Factory(preferencesProvider);
  }

  // Builds a view model from an AppPreferences already at hand, without going through a Provider.
  public static PurchaseViewModel newInstance(AppPreferences preferences) {
    return new PurchaseViewModel(preferences);
  }
}
