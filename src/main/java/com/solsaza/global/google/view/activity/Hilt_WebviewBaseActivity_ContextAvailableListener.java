/*
 * Holds a WebviewBaseActivity and calls inject() from onContextAvailable, ignoring the Context.
 * Because inject() is not final in Hilt_WebviewBaseActivity, the runtime class's override runs
 * instead, for example Hilt_ViewerActivity's final inject().
 */
package com.solsaza.global.google.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection as soon as the activity has a context.
class Hilt_WebviewBaseActivity_ContextAvailableListener implements OnContextAvailableListener {
  public Hilt_WebviewBaseActivity_ContextAvailableListener(WebviewBaseActivity activity) {
    this.activity = activity;
  }

  public final WebviewBaseActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    activity.inject();
  }
}
