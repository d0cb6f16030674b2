/*
 * Turns a LongBinaryOperator into a LongUnaryOperator by fixing its second argument to the stored
 * operand.
 */
package unnamed;

import java.util.function.LongBinaryOperator;
import java.util.function.LongUnaryOperator;

public final class BoundLongOperator implements LongUnaryOperator {
   public final int kind;
   public final LongBinaryOperator operator;
   public final long operand;

   public BoundLongOperator(LongBinaryOperator operator, long operand, int kind) {
      this.kind = kind;
      this.operator = operator;
      this.operand = operand;
   }

   @Override
   public final long applyAsLong(long value) {
      // The incoming value is the first argument and the operand the second, so with a subtracting
      // operator and operand 3, applyAsLong(10) gives 7.
      switch(this.kind) {
      case 0:
         return this.operator.applyAsLong(value, this.operand);
      default:
         return this.operator.applyAsLong(value, this.operand);
      }
   }
}
