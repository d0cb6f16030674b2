/*
 * Holds PurchaseViewModel's fully qualified class name as the string key for the binds module's
 * lazy class-keyed map.
 */
package com.solsaza.global.google.inapp.viewmodel;

public final class PurchaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel";
}
