/*
 * Dialog listener whose OK closes IntroActivity; cancelling or dismissing the dialog changes
 * nothing.
 */
package com.solsaza.global.google.view.activity

class NetworkErrorDialogListener internal constructor(private val activity: IntroActivity) :
    BaseActivity.IListenerDialog {
    override fun onCancel() {
        // Do nothing
    }

    override fun onClickOk() {
        activity.finish()
    }

    override fun onClickCancel() {
        // Do nothing
    }
}
