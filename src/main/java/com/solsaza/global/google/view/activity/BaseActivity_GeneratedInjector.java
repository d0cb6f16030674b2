/*
 * Declares the one method that injects a BaseActivity instance.
 */
package com.solsaza.global.google.view.activity;

public interface BaseActivity_GeneratedInjector {
  void injectBaseActivity(BaseActivity baseActivity);
}
