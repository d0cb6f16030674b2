package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends WebviewBaseActivity {
  public boolean injected4;

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only injected4 guards injection
    // here.
    if (!injected4) {
      injected4 = true;
      MainActivity_GeneratedInjector injector = ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      MainActivity mainActivity = UnsafeCasts.unsafeCast(this);

      injector.injectMainActivity(mainActivity);
    }
  }
}
