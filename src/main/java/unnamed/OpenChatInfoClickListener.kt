/*
 * Handles clicks on the open chat info screen, and additionalInt chooses the action. 0 toggles the
 * search checkbox. Any other value opens a list dialog of categories whose item clicks go to a
 * listener built with code 3.
 */
package unnamed

import android.view.View
import android.widget.CheckBox

import androidx.appcompat.app.AlertDialog

import com.linecorp.linesdk.R
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment

public class OpenChatInfoClickListener(
    private val fragment: OpenChatInfoFragment,
    private val additionalInt: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (additionalInt) {
            0 -> {
                // view!! throws if the fragment no longer has a view.
                val checkbox = fragment.view!!.findViewById<CheckBox>(R.id.searchIncludedCheckBox)
                checkbox.toggle()
            }
            else -> {
                AlertDialog.Builder(fragment.requireContext())
                    .setItems(fragment.viewModel.getCategoryStringArray(fragment.requireContext()), OpenChatDialogClickListener(fragment, 3))
                    .show()
            }
        }

    }
}
