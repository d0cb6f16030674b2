/*
 * Hilt_SettingActivity casts its component to this type to inject SettingActivity.
 */
package com.solsaza.global.google.view.activity;

public interface SettingActivity_GeneratedInjector {
  void injectSettingActivity(SettingActivity settingActivity);
}
