/*
 * Dagger factory for the Boolean the key module provides for PurchaseViewModel. get() and
 * provide() both delegate to PurchaseViewModel_HiltModules.KeyModule.provide().
 */
package com.solsaza.global.google.inapp.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchaseViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the shared instance until create() first runs, and JVM class
  // initialization ensures it is created once.
  public static final class InstanceHolder {
    public static final PurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
