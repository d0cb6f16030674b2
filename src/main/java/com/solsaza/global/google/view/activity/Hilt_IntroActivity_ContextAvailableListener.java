package com.solsaza.global.google.view.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

// Triggers injection as soon as the activity has a context.
class Hilt_IntroActivity_ContextAvailableListener implements OnContextAvailableListener {
  public Hilt_IntroActivity_ContextAvailableListener(IntroActivity activity) {
    this.activity = activity;
  }

  public final IntroActivity activity;

  @Override
  public void onContextAvailable(Context context) {
    // Delegates to inject(), whose flag stops repeated context callbacks from injecting twice.
    activity.inject();
  }
}
