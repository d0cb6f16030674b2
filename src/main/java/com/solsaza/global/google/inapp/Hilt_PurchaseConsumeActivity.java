package com.solsaza.global.google.inapp;

import com.solsaza.global.google.view.activity.WebviewBaseActivity;

/**
 * The component holds no injector of PurchaseConsumeActivity's own: the inherited inject() fills
 * the fields it shares with WebviewBaseActivity.
 */
public abstract class Hilt_PurchaseConsumeActivity extends WebviewBaseActivity {
  Hilt_PurchaseConsumeActivity() {
    super();
  }
}
