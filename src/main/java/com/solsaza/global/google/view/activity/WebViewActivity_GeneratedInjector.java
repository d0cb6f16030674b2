/*
 * Hilt_WebViewActivity casts its component to this type to inject WebViewActivity.
 */
package com.solsaza.global.google.view.activity;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
