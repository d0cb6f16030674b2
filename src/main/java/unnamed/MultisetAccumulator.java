/*
 * Adds an element a given number of times into a captured container, as an object-int consumer;
 * the type code says whether that container is a Guava multiset builder or a plain multiset.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multiset;

import java.util.function.ObjIntConsumer;

public final class MultisetAccumulator implements ObjIntConsumer {
    public final int type;
    public final Object target;

    public MultisetAccumulator(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // java.util.function.ObjIntConsumer
    public final void accept(Object element, int count) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ImmutableMultiset.Builder) target).a.add(Preconditions.checkNotNull(element), count);
                return;
            default:
                ((Multiset) target).add(element, count);
                return;
        }
    }
}
