/*
 * A BiConsumer that adds one cell per element to an ImmutableTable.Builder, taking row, column and
 * value from the element through three stored functions.
 */
package unnamed;

import com.google.common.collect.ImmutableTable;

import java.util.function.BiConsumer;
import java.util.function.Function;

public final class TableEntryAccumulator implements BiConsumer {
   public final Function rowFunction;
   public final Function columnFunction;
   public final Function valueFunction;

   public TableEntryAccumulator(Function rowFunction, Function columnFunction, Function valueFunction) {
      this.rowFunction = rowFunction;
      this.columnFunction = columnFunction;
      this.valueFunction = valueFunction;
   }

   @Override
   public final void accept(Object builder, Object element) {
      ImmutableTable.Builder tableBuilder = (ImmutableTable.Builder)builder;
      Function rowFunction = this.rowFunction;
      Function columnFunction = this.columnFunction;
      Function valueFunction = this.valueFunction;
      // The functions run in row, column, value order; a null from any of them makes put throw
      // NullPointerException, and a repeated row and column pair is rejected only when the table
      // is built.
      tableBuilder.put(rowFunction.apply(element), columnFunction.apply(element), valueFunction.apply(element));
   }
}
