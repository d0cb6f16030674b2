/*
 * Calls the stored two-argument action with an index and an element, then returns the element
 * unchanged. A null index throws when it is unboxed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class IndexedBiConsumer implements Function2 {
    public final Function2 action;

    public IndexedBiConsumer(Function2 action) {
        this.action = action;
    }

    @Override
    public final Object invoke(Object index, Object element) {
        int position = ((Integer) index).intValue();
        this.action.invoke(Integer.valueOf(position), element);
        return element;
    }
}
