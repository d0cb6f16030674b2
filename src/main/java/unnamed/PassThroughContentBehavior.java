package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

/**
 * Consumes nothing: the whole payload is returned unchanged as remaining content.
 */
public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        int i = ViewCompat.OVER_SCROLL_ALWAYS;
        return contentInfoCompat;
    }
}
