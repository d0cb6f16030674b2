package unnamed;

import java.util.Collection;
import java.util.Set;
import java.util.function.Predicate;

public final class CollectionPredicate implements Predicate {
    public final int action;
    public final Collection collection;


    public CollectionPredicate(Collection collection, int i) {
        this.action = i;
        this.collection = collection;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.action) {
            case 0:
                return this.collection.contains(obj);
            default:
                // Any nonzero action requires a Set, and another collection type throws
                // ClassCastException here.
                return ((Set) this.collection).contains(obj);
        }
    }
}
