/*
 * Pairs each input value with a fixed key as an immutable map entry; both type branches build the
 * same entry, so type has no effect.
 */
package unnamed;

import com.google.common.collect.Maps;

import java.util.function.Function;

public final class EntryFunction implements Function {
    public final int type;
    public final Object key;

    public EntryFunction(Object key, int type) {
        this.type = type;
        this.key = key;
    }

    @Override
    public final Object apply(Object value) {
        Object key = this.key;
        switch (this.type) {
            case 0:
                return Maps.immutableEntry(key, value);
            default:
                return Maps.immutableEntry(key, value);
        }
    }
}
