/*
 * Exposes a BillingManager instance to whoever holds an implementation.
 */
package com.solsaza.global.google.inapp.billing;

public interface BillingProvider {

    BillingManager getBillingManager();

}
