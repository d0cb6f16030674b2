/*
 * Holds the same class-name string, here as the key for the key module's lazy map entry.
 */
package com.solsaza.global.google.view.viewmodel;

public final class IntroViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solsaza.global.google.view.viewmodel.IntroViewModel";
}
