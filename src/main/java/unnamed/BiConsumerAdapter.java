/*
 * BiConsumer whose accept(key, value) is read differently by kind, around a wrapped target object.
 */
package unnamed;

import com.google.common.util.concurrent.AtomicLongMap;

import java.util.Collection;
import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final int kind;
    public final Object consumer;

    public BiConsumerAdapter(Object obj, int i) {
        this.kind = i;
        this.consumer = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = this.consumer;
        switch (i) {
            // Kinds 0 and 1 treat the value as a Collection and, for each element, apply a
            // KeyedValueConsumer built from the wrapped BiConsumer, the key and the kind itself.
            case 0:
                BiConsumer biConsumer = (BiConsumer) obj3;
                ((Collection) obj2).forEach(new KeyedValueConsumer(biConsumer, obj, 0));
                return;
            case 1:
                BiConsumer biConsumer2 = (BiConsumer) obj3;
                ((Collection) obj2).forEach(new KeyedValueConsumer(biConsumer2, obj, 1));
                return;
            case 2:
                ((BiConsumer) obj3).accept(obj2, obj);
                return;
            default:
                ((AtomicLongMap) obj3).put(obj, ((Long) obj2).longValue());
                return;
        }
    }
}
