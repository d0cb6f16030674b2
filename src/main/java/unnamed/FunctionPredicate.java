/*
 * Adapts a Kotlin Function1 that returns a Boolean to a java.util.function.Predicate. Every kind
 * behaves the same: it invokes the function and unboxes the result.
 */
package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public FunctionPredicate(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                // A null result throws NullPointerException on unboxing, and a result that is not
                // a Boolean throws ClassCastException.
                return ((Boolean) this.function.invoke(value)).booleanValue();
            case 1:
                return ((Boolean) this.function.invoke(value)).booleanValue();
            case 2:
                return ((Boolean) this.function.invoke(value)).booleanValue();
            default:
                return ((Boolean) this.function.invoke(value)).booleanValue();
        }
    }
}
