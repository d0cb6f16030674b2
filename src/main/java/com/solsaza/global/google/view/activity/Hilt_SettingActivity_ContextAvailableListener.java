/*
 * Holds the SettingActivity given at construction and calls its inject() from onContextAvailable,
 * ignoring the Context. When the Hilt_SettingActivity constructor registers it, the call lands in
 * that class's final inject(), whose flag makes later calls do nothing.
 */
package com.solsaza.global.google.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection as soon as the activity has a context.
class Hilt_SettingActivity_ContextAvailableListener implements OnContextAvailableListener {
  public Hilt_SettingActivity_ContextAvailableListener(SettingActivity activity) {
    this.activity = activity;
  }

  public final SettingActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}
