package unnamed;

import android.view.View;

import com.solsaza.global.google.view.component.WebviewBase;

public final class WebviewLongClickListener implements View.OnLongClickListener {
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        WebviewBase.Companion companion = WebviewBase.Companion;
        // Returning true consumes the long click, so no default long-press handling follows.
        return true;
    }
}
