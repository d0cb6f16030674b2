package unnamed

import android.content.DialogInterface

import com.facebook.login.DeviceAuthDialog
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment
import com.solsaza.global.google.view.activity.MainActivity

/**
 * Kinds 0 to 2 pick a handler; any other kind treats target as an OpenChatInfoFragment.
 */
class DialogClickListener(val target: Any?, val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                DeviceAuthDialog.j(target as DeviceAuthDialog, dialogInterface, which)
            }

            1 -> {
                LoginButton.LoginClickListener.a(target as LoginManager, dialogInterface, which)
            }

            2 -> {
                (target as MainActivity).binding.webview.reload()
                // A null dialog throws NullPointerException after the reload has already started.
                dialogInterface!!.dismiss()
            }

            else -> {
                // The clicked index is used directly as the category position.
                val category = (target as OpenChatInfoFragment).viewModel.getSelectedCategory(which)
                (target as OpenChatInfoFragment).viewModel.category.value = category
            }
        }
    }
}
