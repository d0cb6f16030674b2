/*
 * Base for PurchaseActivity. Its constructor registers a context-available listener so that
 * inject() runs once the activity has a context, and the injected flag stops later calls from
 * injecting twice.
 */
package com.solsaza.global.google.inapp;

import com.solsaza.global.google.view.activity.WebviewBaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PurchaseActivity extends WebviewBaseActivity {
  public boolean injected;

  Hilt_PurchaseActivity() {
    super();
    PurchaseActivity activity = (PurchaseActivity) this;
    addOnContextAvailableListener(new Hilt_PurchaseActivity_ContextAvailableListener(activity));
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((PurchaseActivity_GeneratedInjector) generatedComponent()).injectPurchaseActivity(UnsafeCasts.<PurchaseActivity>unsafeCast(this));
    }
  }
}
