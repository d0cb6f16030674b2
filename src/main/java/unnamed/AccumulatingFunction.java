/*
 * Given a key and a possibly null boxed Long, records the old value in the shared AtomicLong and
 * returns the unary operator applied to it, ignoring the key.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiFunction;
import java.util.function.LongUnaryOperator;

public final class AccumulatingFunction implements BiFunction {
   public final AtomicLong previousValue;
   public final LongUnaryOperator operator;

   public AccumulatingFunction(AtomicLong previousValue, LongUnaryOperator operator) {
      this.previousValue = previousValue;
      this.operator = operator;
   }

   @Override
   public final Object apply(Object key, Object value) {
      long current;
      // A null value counts as 0, so with an operator that adds 5 the result is 5 and
      // previousValue is set to 0.
      if (value == null) {
         current = 0L;
      } else {
         current = ((Long)value).longValue();
      }

      // The old value is stored before the operator runs, so it is recorded even if the operator
      // throws.
      this.previousValue.set(current);
      return this.operator.applyAsLong(current);
   }
}
