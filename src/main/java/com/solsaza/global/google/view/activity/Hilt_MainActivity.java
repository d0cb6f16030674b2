package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends WebviewBaseActivity {
  public boolean injected;

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only this class's injected flag guards
    // injection here.
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
