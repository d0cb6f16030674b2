/*
 * Dialog listener whose OK opens AppController's updateUrl with an ACTION_VIEW intent and then
 * finishes IntroActivity, so the intro screen does not stay behind; cancelling or dismissing does
 * nothing.
 */
package com.solsaza.global.google.view.activity

import android.content.Intent
import androidx.core.net.toUri
import com.solsaza.global.google.AppController

class OpenStoreDialogListener internal constructor(private val activity: IntroActivity) :
    BaseActivity.IListenerDialog {
    override fun onCancel() {
        // Do nothing
    }

    override fun onClickOk() {
        val intent =
            Intent(Intent.ACTION_VIEW, AppController.globalAppController.updateUrl.toUri())
        activity.startActivity(intent)
        activity.finish()
    }

    override fun onClickCancel() {
        // Do nothing
    }
}
