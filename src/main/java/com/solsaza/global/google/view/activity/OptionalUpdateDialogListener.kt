/*
 * Dialog listener with two outcomes: OK opens AppController's updateUrl with ACTION_VIEW and
 * finishes IntroActivity, while Cancel calls the view model's notiAppInfoBeforeStart with the
 * stored googleAdId, or an empty string when that is null.
 */
package com.solsaza.global.google.view.activity

import android.content.Intent
import androidx.core.net.toUri
import com.solsaza.global.google.AppController

class OptionalUpdateDialogListener internal constructor(private val activity: IntroActivity) :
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
        activity.viewModel.notiAppInfoBeforeStart(activity.appPref.googleAdId.orEmpty())
    }
}
