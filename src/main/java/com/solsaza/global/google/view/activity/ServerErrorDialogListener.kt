/*
 * Dialog listener that finishes IntroActivity when OK is pressed; cancel and dismissal do nothing.
 */
package com.solsaza.global.google.view.activity

class ServerErrorDialogListener internal constructor(private val activity: IntroActivity) :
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
