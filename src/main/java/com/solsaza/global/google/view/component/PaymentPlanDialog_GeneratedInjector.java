/*
 * Hilt_PaymentPlanDialog casts its component to this type on first attach.
 */
package com.solsaza.global.google.view.component;

public interface PaymentPlanDialog_GeneratedInjector {
  void injectPaymentPlanDialog(PaymentPlanDialog paymentPlanDialog);
}
