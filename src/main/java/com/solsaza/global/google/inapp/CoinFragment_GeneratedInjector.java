/*
 * Declares the call through which a Hilt component fills in a CoinFragment's injected members.
 */
package com.solsaza.global.google.inapp;

public interface CoinFragment_GeneratedInjector {
  void injectCoinFragment(CoinFragment coinFragment);
}
