/*
 * Tests a candidate against the stored target, with mode choosing how: delegate to a
 * java.util.function.Predicate over ClipData items, compare ComponentNames or plain objects with
 * equals, hand it to the stored androidx Predicate, or ask a UriMatcher.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class MatchPredicate implements Predicate {
  public final int mode;
  public final Object target;

  public MatchPredicate(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final boolean test(Object candidate) {
    int i = this.mode;
    Object obj = this.target;
    switch (i) {
      case 0:
        return ((java.util.function.Predicate) obj).test((ClipData.Item) candidate);
      case 1:
        return ((ComponentName) obj).equals((ComponentName) candidate);
      case 2:
        return obj.equals(candidate);
      case 3:
        return ((androidx.core.util.Predicate) obj).b(candidate);
      default:
        // UriMatcher.match returns -1 when no pattern fits, so any registered code counts as a
        // match.
        return ((UriMatcher) obj).match((Uri) candidate) != -1;
    }
  }
}
