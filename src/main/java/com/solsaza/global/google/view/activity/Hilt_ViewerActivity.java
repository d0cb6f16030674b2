package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ViewerActivity extends WebviewBaseActivity {
  public boolean injected3;

  Hilt_ViewerActivity() {
    super();
    addOnContextAvailableListener(new Hilt_ViewerActivity$1((ViewerActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only injected3 guards injection
    // here.
    if (!injected3) {
      injected3 = true;
      ViewerActivity_GeneratedInjector injector = ((ViewerActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      ViewerActivity viewerActivity = UnsafeCasts.unsafeCast(this);

      injector.injectViewerActivity(viewerActivity);
    }
  }
}
