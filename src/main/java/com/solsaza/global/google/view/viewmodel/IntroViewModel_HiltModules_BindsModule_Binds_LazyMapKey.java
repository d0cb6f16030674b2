/*
 * Keeps IntroViewModel's class name as a string key for the binds module's lazy map entry.
 */
package com.solsaza.global.google.view.viewmodel;

public final class IntroViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solsaza.global.google.view.viewmodel.IntroViewModel";
}
