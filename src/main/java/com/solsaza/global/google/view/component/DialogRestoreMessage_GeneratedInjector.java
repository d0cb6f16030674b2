/*
 * Declares the one method that injects a DialogRestoreMessage instance.
 */
package com.solsaza.global.google.view.component;

public interface DialogRestoreMessage_GeneratedInjector {
  void injectDialogRestoreMessage(DialogRestoreMessage dialogRestoreMessage);
}
