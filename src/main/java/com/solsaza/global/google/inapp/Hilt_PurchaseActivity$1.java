package com.solsaza.global.google.inapp;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Starts the activity's one-time injection. The context passed in is not used.
 */
class Hilt_PurchaseActivity$1 implements OnContextAvailableListener {
    public final PurchaseActivity activity;

    public Hilt_PurchaseActivity$1(PurchaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.inject();
    }
}
