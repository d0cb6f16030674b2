/*
 * Registered by Hilt_PurchaseActivity's constructor. When the activity's context becomes available
 * it calls inject(), which fills in the activity's dependencies only on the first call.
 */
package com.solsaza.global.google.inapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_PurchaseActivity_ContextAvailableListener implements OnContextAvailableListener {
    public final PurchaseActivity activity;

    public Hilt_PurchaseActivity_ContextAvailableListener(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
