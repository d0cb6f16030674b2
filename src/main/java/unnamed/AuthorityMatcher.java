/*
 * Predicate that compares a fixed expected string with one part of the tested value, chosen by
 * kind. Kinds 0 to 2 and any unlisted kind use a Uri's authority, kind 3 uses the value itself as
 * a String, and kind 4 uses a ComponentName's package name.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.util.Predicate;

public final class AuthorityMatcher implements Predicate {
    public final String expected;
    public final int kind;

    public AuthorityMatcher(String expected, int kind) {
        this.kind = kind;
        this.expected = expected;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return this.expected.equals(((Uri) value).getAuthority());
            case 1:
                return this.expected.equals(((Uri) value).getAuthority());
            case 2:
                return this.expected.equals(((Uri) value).getAuthority());
            case 3:
                return this.expected.equals((String) value);
            case 4:
                return this.expected.equals(((ComponentName) value).getPackageName());
            default:
                return this.expected.equals(((Uri) value).getAuthority());
        }
    }
}
