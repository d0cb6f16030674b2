package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntroActivity extends BaseActivity {
  public boolean injected;

  Hilt_IntroActivity() {
    super();
    addOnContextAvailableListener(new Hilt_IntroActivity$1((IntroActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // The flag is set before injecting, so an injection that throws is not attempted again.
    if (!injected) {
      injected = true;
      IntroActivity_GeneratedInjector injector = ((IntroActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      IntroActivity introActivity = UnsafeCasts.unsafeCast(this);

      injector.injectIntroActivity(introActivity);
    }
  }
}
