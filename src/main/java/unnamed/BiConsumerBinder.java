/*
 * Adapts a two-argument consumer to a one-argument one by fixing its first argument: each accept
 * call passes the stored value first and the incoming argument second.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class BiConsumerBinder implements Consumer {
    public final int type;
    public final BiConsumer consumer;
    public final Object value;

    public BiConsumerBinder(BiConsumer consumer, Object value, int type) {
        this.type = type;
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void accept(Object argument) {
        // Both branches make the same call, so type has no effect on behaviour.
        switch (this.type) {
            case 0:
                this.consumer.accept(this.value, argument);
                return;
            default:
                this.consumer.accept(this.value, argument);
                return;
        }
    }
}
