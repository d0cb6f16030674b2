/*
 * Combines androidx Predicates, chosen by type. Types 0 and 1 hand the other predicate and the
 * input to the stored predicate's c or a method. Type 2 checks the input against a class before
 * applying the stored predicate.
 */
package unnamed;

import androidx.core.util.Predicate;

public final class FilterPredicate implements Predicate {
    public final int type;
    public final Predicate predicate;
    public final Object operand;

    /**
     * This constructor always sets type 2, so the operand is a Class.
     */
    public FilterPredicate(Class cls, Predicate predicate) {
        this.type = 2;
        this.operand = cls;
        this.predicate = predicate;
    }

    public FilterPredicate(Predicate predicate, Predicate other, int i) {
        this.type = i;
        this.predicate = predicate;
        this.operand = other;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.type;
        Predicate predicate = this.predicate;
        Object operand = this.operand;
        switch (i) {
            case 0:
                return predicate.c((Predicate) operand, obj);
            case 1:
                return predicate.a((Predicate) operand, obj);
            default:
                Class cls = (Class) operand;
                // isInstance runs first, so the cast cannot fail, and a null input gives false
                // without calling the predicate.
                return cls.isInstance(obj) && predicate.test(cls.cast(obj));
        }
    }
}
