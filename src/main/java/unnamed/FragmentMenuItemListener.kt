/*
 * Handles toolbar menu clicks for two open-chat setup screens, and kind picks the screen: 0 treats
 * the fragment as an OpenChatInfoFragment, and any other value treats it as a ProfileInfoFragment.
 * A matching item id is consumed by returning true. Every other id returns false, so the click can
 * pass on to other handlers.
 */
package unnamed

import android.content.Context
import android.view.MenuItem
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment

import com.linecorp.linesdk.R
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import com.linecorp.linesdk.openchat.ui.OpenChatInfoFragment
import com.linecorp.linesdk.openchat.ui.ProfileInfoFragment

class FragmentMenuItemListener(
    val fragment: Fragment,
    val kind: Int
) : MenuItem.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with a fragment of
                // another type, and the other branch fails the same way.
                val activity = fragment as OpenChatInfoFragment
                with(OpenChatInfoFragment.Companion) {
                    when (item.itemId) {
                        R.id.menu_item_openchat_next -> {
                            // Moving forward is left to the host activity, which must be a
                            // CreateOpenChatActivity or the cast fails.
                            activity.requireActivity().also {
                                (it as CreateOpenChatActivity).goToNextScreen()
                            }
                            return true
                        }
                        else -> {
                            return false
                        }
                    }
                }
            }
            else -> {
                val activity = fragment as ProfileInfoFragment
                with(ProfileInfoFragment.Companion) {
                    when (item.itemId) {
                        R.id.menu_item_create_profile_done -> {
                            // Hides the keyboard first, using the window token of the focused
                            // view. If no view has focus, this step is skipped and the chatroom is
                            // still created.
                            activity.requireActivity().currentFocus?.let { view ->
                                val imm = activity.requireActivity()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE) as
                                        InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    view.windowToken,
                                    0
                                )
                            }
                            activity.viewModel.createChatroom()
                            return true
                        }
                        else -> {
                            return false
                        }
                    }
                }
            }
        }
    }
}
