/*
 * Handles clicks on the purchase screen, with type choosing the action: opening the payment plan
 * dialog, closing the screen, switching between the VIP and COIN billing tabs, or starting a
 * purchase. Every branch reads or drives state through the PurchaseActivity and its view model.
 * The purchase branch takes the selected product for the current tab, looks up its product details
 * by productId and hands both to requestTryToServer.
 */
package unnamed

import android.view.View
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.view.component.CommonDialog
import com.solsaza.global.google.view.component.PaymentPlanDialog

class PurchaseClickListener(
    val activity: PurchaseActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                LogUtil.e("## openTooltip")
                PaymentPlanDialog().show(activity.supportFragmentManager, "DIALOG_PAYMENT_PLAN")
            }

            1 -> {
                activity.viewModel.disconnectBillingClient()
                activity.finish()
            }

            2 -> {
                // When isReady is false the VIP tab is not selected, and a CommonDialog tagged
                // DIALOG_SUBS_CANT_APP is shown instead. The COIN tab in branch 3 has no such
                // check.
                if (activity.isReady) {
                    activity.viewModel.setBillingTab(PurchaseViewModel.BillingTab.VIP)
                } else {
                    CommonDialog().show(activity.supportFragmentManager, "DIALOG_SUBS_CANT_APP")
                }
            }

            3 -> {
                activity.viewModel.setBillingTab(PurchaseViewModel.BillingTab.COIN)
            }

            else -> {
                LogUtil.e("## startPurchase")
                // A purchase that is still pending must not be started again
                if (activity.viewModel.state.value != PurchaseViewModel.BillingState.STATE_PENDING) {
                    // Tabs are matched by enum name, so a null billingTab matches neither case and
                    // the click does nothing. Any state other than STATE_PENDING, including null,
                    // lets the purchase go ahead.
                    when (activity.viewModel.billingTab.value?.name) {
                        PurchaseViewModel.BillingTab.VIP.name -> {
                            // The request needs both a selected product and an entry for its
                            // productId in mapOfSubsProductDetail. If either is null, the request
                            // is silently skipped. inAppInfo is read only for logging.
                            val inAppInfo = activity.viewModel.selectedProduct.value
                            LogUtil.e("## startPurchase :: ${inAppInfo?.periodName}")

                            (activity.viewModel.selectedProduct.value)?.let { currentSelection ->
                                activity.viewModel.mapOfSubsProductDetail.value?.get(
                                    currentSelection.productId
                                )?.let { productDetails ->
                                    activity.viewModel.requestTryToServer(
                                        activity.apiService,
                                        activity,
                                        currentSelection,
                                        productDetails
                                    )
                                }
                            }
                        }

                        // Same flow as VIP, but the selection comes from selectedProductConsumable
                        // and the details from mapOfConsumableProductDetail, so a subscription
                        // selection is never used here.
                        PurchaseViewModel.BillingTab.COIN.name -> {
                            val inAppInfo = activity.viewModel.selectedProductConsumable.value
                            LogUtil.e("## startPurchase :: ${inAppInfo?.coin}")

                            (activity.viewModel.selectedProductConsumable.value)?.let { currentSelection ->
                                activity.viewModel.mapOfConsumableProductDetail.value?.get(
                                    currentSelection.productId
                                )?.let { productDetails ->
                                    activity.viewModel.requestTryToServer(
                                        activity.apiService,
                                        activity,
                                        currentSelection,
                                        productDetails
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
