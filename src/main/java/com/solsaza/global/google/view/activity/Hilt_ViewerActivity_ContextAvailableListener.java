package com.solsaza.global.google.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection as soon as the activity has a context.
class Hilt_ViewerActivity_ContextAvailableListener implements OnContextAvailableListener {
  public Hilt_ViewerActivity_ContextAvailableListener(ViewerActivity activity) {
    this.activity = activity;
  }

  public final ViewerActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    // Delegates to inject(), whose flag stops repeated context callbacks from injecting twice.
    activity.inject();
  }
}
