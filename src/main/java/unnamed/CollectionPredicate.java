/*
 * Predicate that tests whether a value is in a stored collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public final class CollectionPredicate implements Predicate {
    public final int action;
    public final Collection collection;


    public CollectionPredicate(Collection collection, int action) {
        this.action = action;
        this.collection = collection;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        // Action 0 uses the collection's own contains; any other action casts to Set first, so a
        // non-Set collection throws ClassCastException on the first test.
        switch (this.action) {
            case 0:
                return this.collection.contains(value);
            default:
                return ((Set) this.collection).contains(value);
        }
    }
}
