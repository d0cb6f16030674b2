package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

public final class FunctionPredicate implements Predicate {
    public final Function1 function;
    public final int kind;

    public FunctionPredicate(int i, Function1 function1) {
        this.kind = i;
        this.function = function1;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // All kinds run the same code, and kind only picks the branch. The function must return a
        // Boolean, because a null result throws NullPointerException on unboxing.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                return ((Boolean) function1.invoke(obj)).booleanValue();
            case 1:
                Function1 predicate = this.function;
                return ((Boolean) predicate.invoke(obj)).booleanValue();
            case 2:
                Function1 predicate2 = this.function;
                return ((Boolean) predicate2.invoke(obj)).booleanValue();
            default:
                Function1 predicate3 = this.function;
                return ((Boolean) predicate3.invoke(obj)).booleanValue();
        }
    }
}
