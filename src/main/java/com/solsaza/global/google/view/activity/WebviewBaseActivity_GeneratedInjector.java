/*
 * Hilt_WebviewBaseActivity casts its component to this type for its injection.
 */
package com.solsaza.global.google.view.activity;

public interface WebviewBaseActivity_GeneratedInjector {
  void injectWebviewBaseActivity(WebviewBaseActivity webviewBaseActivity);
}
