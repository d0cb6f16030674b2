package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebviewBaseActivity extends BaseActivity {
  public boolean injected;

  Hilt_WebviewBaseActivity() {
    super();
    addOnContextAvailableListener(new Hilt_WebviewBaseActivity_ContextAvailableListener((WebviewBaseActivity) this));
  }

  // Runs the members injection only once per instance; subclasses replace it with their own.
  @Override
  public void inject() {
    if (!injected) {
      // Set before the call, so an injection that throws is not retried and subclasses never reach
      // this.
      injected = true;
      ((WebviewBaseActivity_GeneratedInjector) generatedComponent()).injectWebviewBaseActivity(UnsafeCasts.<WebviewBaseActivity>unsafeCast(this));
    }
  }
}
