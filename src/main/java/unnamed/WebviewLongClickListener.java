/*
 * Consumes every long click by returning true, so the view's default long-press handling does not
 * run.
 */
package unnamed;

import android.view.View;


public final class WebviewLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
