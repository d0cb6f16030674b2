package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewerActivity extends WebviewBaseActivity {
  public boolean injected;

  Hilt_ViewerActivity() {
    super();
    addOnContextAvailableListener(new Hilt_ViewerActivity_ContextAvailableListener((ViewerActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only this class's injected flag guards
    // injection here.
    if (!injected) {
      injected = true;
      ((ViewerActivity_GeneratedInjector) generatedComponent()).injectViewerActivity(UnsafeCasts.<ViewerActivity>unsafeCast(this));
    }
  }
}
