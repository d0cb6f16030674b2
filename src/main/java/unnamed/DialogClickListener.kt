package unnamed

import android.content.DialogInterface

import com.solsaza.global.google.view.activity.MainActivity

/**
 * Kind 2: the retry dialog of MainActivity reloads the page; other kinds do nothing.
 */
class DialogClickListener(val target: Any?, val kind: Int) :
    DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            2 -> {
                (target as MainActivity).binding.webview.reload()
                // A null dialog throws NullPointerException after the reload has already started.
                dialogInterface!!.dismiss()
            }
        }
    }
}
