/*
 * Declares the one method that injects a MainActivity instance.
 */
package com.solsaza.global.google.view.activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
