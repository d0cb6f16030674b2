/*
 * Abstract BaseActivity subclass whose constructor registers a listener that calls inject() once a
 * context arrives; inject() casts the component to IntroActivity_GeneratedInjector.
 */
package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_IntroActivity extends BaseActivity {
  public boolean injected;

  Hilt_IntroActivity() {
    super();
    // This cast throws ClassCastException unless the object being built is an IntroActivity.
    addOnContextAvailableListener(new Hilt_IntroActivity_ContextAvailableListener((IntroActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((IntroActivity_GeneratedInjector) generatedComponent()).injectIntroActivity(UnsafeCasts.<IntroActivity>unsafeCast(this));
    }
  }
}
