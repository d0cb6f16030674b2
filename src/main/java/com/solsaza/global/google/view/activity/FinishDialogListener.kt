/*
 * Dialog listener whose OK button finishes IntroActivity; cancelling or dismissing the dialog
 * leaves it running.
 */
package com.solsaza.global.google.view.activity

class FinishDialogListener internal constructor(private val activity: IntroActivity) :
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
