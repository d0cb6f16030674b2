/*
 * Declares the one method that injects a TMFirebaseMessagingService instance.
 */
package com.solsaza.global.google.push;

public interface TMFirebaseMessagingService_GeneratedInjector {
  void injectTMFirebaseMessagingService(TMFirebaseMessagingService tmFirebaseMessagingService);
}
