/*
 * Turns a two-argument double operator into a one-argument one by fixing its second argument, so
 * applyAsDouble(x) returns operator(x, operand). Every mode value makes the same call, so mode
 * never changes the result.
 */
package unnamed;

import com.google.common.util.concurrent.AtomicDouble;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

public final class BoundDoubleOperator implements DoubleUnaryOperator {
  public final int mode;
  public final DoubleBinaryOperator operator;
  /**
   * Passed as the right-hand argument on every call; with DoubleSumOperator and operand 2.5,
   * applyAsDouble(1.0) returns 3.5.
   */
  public final double operand;

  public BoundDoubleOperator(int mode, double operand, DoubleBinaryOperator operator) {
    this.mode = mode;
    this.operator = operator;
    this.operand = operand;
  }

  @Override
  public final double applyAsDouble(double x) {
    int i = this.mode;
    double d = this.operand;
    DoubleBinaryOperator doubleBinaryOperator = this.operator;
    switch (i) {
      case 0:
        AtomicLongFieldUpdater atomicLongFieldUpdater = AtomicDouble.a;
        return doubleBinaryOperator.applyAsDouble(x, d);
      case 1:
        AtomicLongFieldUpdater atomicLongFieldUpdater2 = AtomicDouble.a;
        return doubleBinaryOperator.applyAsDouble(x, d);
      case 2:
        double applyAsDouble = doubleBinaryOperator.applyAsDouble(x, d);
        return applyAsDouble;
      default:
        double applyAsDouble2 = doubleBinaryOperator.applyAsDouble(x, d);
        return applyAsDouble2;
    }
  }
}
