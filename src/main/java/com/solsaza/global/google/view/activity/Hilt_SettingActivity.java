/*
 * Abstract BaseActivity subclass whose constructor registers a listener that calls inject() once a
 * context arrives; inject() casts the component to SettingActivity_GeneratedInjector.
 */
package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SettingActivity extends BaseActivity {
  public boolean injected;

  Hilt_SettingActivity() {
    super();
    // This cast throws ClassCastException unless the object being built is a SettingActivity.
    addOnContextAvailableListener(new Hilt_SettingActivity_ContextAvailableListener((SettingActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((SettingActivity_GeneratedInjector) generatedComponent()).injectSettingActivity(UnsafeCasts.<SettingActivity>unsafeCast(this));
    }
  }
}
