package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * Binds value as the fixed first argument and passes each accepted object as the second. Both type
 * values behave the same.
 */
public final class BiConsumerBinder implements Consumer {
    public final int type;
    public final BiConsumer consumer;
    public final Object value;

    public BiConsumerBinder(BiConsumer biConsumer, Object obj, int i) {
        this.type = i;
        this.consumer = biConsumer;
        this.value = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.type) {
            case 0:
                this.consumer.accept(this.value, obj);
                return;
            default:
                this.consumer.accept(this.value, obj);
                return;
        }
    }
}
