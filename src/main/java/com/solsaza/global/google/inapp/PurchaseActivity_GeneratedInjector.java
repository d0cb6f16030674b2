/*
 * Declares the call a Hilt component uses to inject a PurchaseActivity's members.
 */
package com.solsaza.global.google.inapp;

public interface PurchaseActivity_GeneratedInjector {
  void injectPurchaseActivity(PurchaseActivity purchaseActivity);
}
