package unnamed;

import kotlin.jvm.functions.Function2;

public final class IndexedBiConsumer implements Function2 {
    public final Function2 action;

    public IndexedBiConsumer(Function2 function2) {
        this.action = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws if the first argument is null or not an Integer.
        int intValue = ((Integer) obj).intValue();
        this.action.invoke(Integer.valueOf(intValue), obj2);
        // Returns the second argument unchanged and drops the action's result.
        return obj2;
    }
}
