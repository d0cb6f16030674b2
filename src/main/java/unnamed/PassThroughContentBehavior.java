/*
 * Returns received content unchanged, so none of it counts as consumed and the whole payload is
 * left as the remaining content.
 */
package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    @Override
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return contentInfoCompat;
    }
}
