/*
 * Hilt_ViewerActivity casts its component to this type to inject ViewerActivity.
 */
package com.solsaza.global.google.view.activity;

public interface ViewerActivity_GeneratedInjector {
  void injectViewerActivity(ViewerActivity viewerActivity);
}
