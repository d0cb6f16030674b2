/*
 * Routes a checked-state change by type: for 0 the target Chip forwards it to j, with the chip as
 * source, then to i, skipping either when null; otherwise it sets isSearchIncluded in an
 * OpenChatInfoFragment's view model.
 */
package unnamed

import android.widget.CompoundButton
import com.google.android.material.chip.Chip
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment

class CheckedChangeDispatcher(
    val target: Any,
    val type: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                (target as Chip).apply {
                    j?.onCheckedChanged(this, isChecked)
                    i?.onCheckedChanged(buttonView, isChecked)
                }
            }

            else -> {
                (target as OpenChatInfoFragment).viewModel.isSearchIncluded.value = isChecked
            }
        }
    }

}
