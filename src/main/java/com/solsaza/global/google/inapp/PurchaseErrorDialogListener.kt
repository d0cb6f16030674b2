package com.solsaza.global.google.inapp

import com.solsaza.global.google.view.activity.BaseActivity

/**
 * The purchase screen's error dialogs: OK disconnects billing and closes the screen.
 */
class PurchaseErrorDialogListener(private val activity: PurchaseActivity) : BaseActivity.IListenerDialog {
    override fun onClickOk() {
        activity.viewModel.disconnectBillingClient()
        activity.finish()
    }

    override fun onClickCancel() {}

    override fun onCancel() {}
}
