package unnamed;

import com.google.common.collect.Maps;

import java.util.function.Function;

/**
 * Pairs the fixed key with each input as an immutable map entry. Both type values behave the same.
 */
public final class EntryFunction implements Function {
    public final int type;
    public final Object key;

    public EntryFunction(Object obj, int i) {
        this.type = i;
        this.key = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object key = this.key;
        switch (i) {
            case 0:
                return Maps.immutableEntry(key, obj);
            default:
                return Maps.immutableEntry(key, obj);
        }
    }
}
