/*
 * Declares the call a Hilt component uses to inject a SubscriptionFragment's members.
 */
package com.solsaza.global.google.inapp;

public interface SubscriptionFragment_GeneratedInjector {
  void injectSubscriptionFragment(SubscriptionFragment subscriptionFragment);
}
