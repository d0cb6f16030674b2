/*
 * Hilt_IntroActivity casts its component to this type to inject IntroActivity.
 */
package com.solsaza.global.google.view.activity;

public interface IntroActivity_GeneratedInjector {
  void injectIntroActivity(IntroActivity introActivity);
}
