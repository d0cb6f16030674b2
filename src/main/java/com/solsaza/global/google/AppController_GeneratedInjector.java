/*
 * Declares the method SingletonC implements to inject AppController's fields.
 */
package com.solsaza.global.google;

public interface AppController_GeneratedInjector {
  void injectAppController(AppController appController);
}
