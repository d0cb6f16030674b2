// Stand-in for Play Billing's ConsumeResult (the store is not reachable here): what the consumePurchase extension answers.
package com.android.billingclient.api;

public final class ConsumeResult {
    private final BillingResult billingResult;
    private final String purchaseToken;

    public ConsumeResult(BillingResult billingResult, String purchaseToken) {
        this.billingResult = billingResult;
        this.purchaseToken = purchaseToken;
    }

    public BillingResult getBillingResult() {
        return billingResult;
    }

    @Override
    public String toString() {
        return "ConsumeResult(" + billingResult + ", purchaseToken=" + purchaseToken + ")";
    }
}
