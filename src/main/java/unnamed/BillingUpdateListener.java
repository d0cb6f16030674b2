/*
 * Receives Google Play Billing purchase updates and turns them into state on the shared
 * PurchaseViewModel. Successful purchases go to its purchase-update LiveData, while cancellation
 * and errors set the state back to STATE_READY and reset the selected coin. Errors also publish
 * the BillingResult on the error LiveData so observers can react to it.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel;

import java.util.List;

public final class BillingUpdateListener implements PurchasesUpdatedListener {
    public final PurchaseViewModel viewModel;

    public BillingUpdateListener(PurchaseViewModel purchaseViewModel) {
        this.viewModel = purchaseViewModel;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PurchaseViewModel purchaseViewModel = this.viewModel;
        MutableLiveData mutableLiveData = purchaseViewModel.getStateLive();
        PurchaseViewModel.Companion companion = PurchaseViewModel.Companion;
        // Throws NullPointerException for a null result before anything is logged or published.
        billingResult.getClass();
        LogUtil logUtil = LogUtil.INSTANCE;
        logUtil.d("## billingUpdateListener :: " + billingResult.getResponseCode() + " | purchase size :: " + (list != null ? Integer.valueOf(list.size()) : null));
        int responseCode = billingResult.getResponseCode();
        // In Play Billing, response code 0 is OK and 1 is USER_CANCELED; every other code takes
        // the error branch.
        if (responseCode == 0) {
            logUtil.e("## OK ##");
            // An OK result with a null list publishes nothing and leaves the state unchanged.
            if (list != null) {
                purchaseViewModel.getPurchaseUpdateLive().setValue(list);
                return;
            }
            return;
        } else if (responseCode != 1) {
            mutableLiveData.setValue(PurchaseViewModel.BillingState.STATE_READY);
            purchaseViewModel.initializeSelectedCoin();
            purchaseViewModel.getPurchaseErrorLive().setValue(billingResult);
            return;
        } else {
            logUtil.e("## USER_CANCELED ##");
            mutableLiveData.setValue(PurchaseViewModel.BillingState.STATE_READY);
            purchaseViewModel.initializeSelectedCoin();
            return;
        }
    }
}
