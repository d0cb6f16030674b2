package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends WebviewBaseActivity {
  public boolean injected;

  Hilt_WebViewActivity() {
    super();
    addOnContextAvailableListener(new Hilt_WebViewActivity_ContextAvailableListener((WebViewActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only this class's injected flag guards
    // injection here.
    if (!injected) {
      injected = true;
      ((WebViewActivity_GeneratedInjector) generatedComponent()).injectWebViewActivity(UnsafeCasts.<WebViewActivity>unsafeCast(this));
    }
  }
}
