/*
 * Forwards a view's long clicks to a DragStartHelper and returns its answer as whether the long
 * click was consumed.
 */
package unnamed;

import android.view.View;

import androidx.core.view.DragStartHelper;

public final class DragLongClickListener implements View.OnLongClickListener {
    public final DragStartHelper helper;

    public DragLongClickListener(DragStartHelper helper) {
        this.helper = helper;
    }

    @Override
    public final boolean onLongClick(View view) {
        return this.helper.onLongClick(view);
    }
}
