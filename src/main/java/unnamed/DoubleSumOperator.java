/*
 * Adds its two arguments with Double.sum, which gives the same result as left + right.
 */
package unnamed;

import java.util.function.DoubleBinaryOperator;

public final class DoubleSumOperator implements DoubleBinaryOperator {
  @Override
  public final double applyAsDouble(double left, double right) {
    return Double.sum(left, right);
  }
}
