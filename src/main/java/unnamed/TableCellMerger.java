/*
 * Accumulates one element into a Guava Table, as a BiConsumer taking the table and the element.
 * Three functions derive the row key, column key and value from the element, and a merge function
 * resolves a clash with a cell already present.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.function.BiConsumer;
import java.util.function.BinaryOperator;
import java.util.function.Function;

public final class TableCellMerger implements BiConsumer {
    public final Function columnKeyFunction;
    public final BinaryOperator mergeFunction;
    public final Function rowKeyFunction;
    public final Function valueFunction;

    public TableCellMerger(Function rowKeyFunction, Function columnKeyFunction, Function valueFunction, BinaryOperator mergeFunction) {
        this.rowKeyFunction = rowKeyFunction;
        this.columnKeyFunction = columnKeyFunction;
        this.valueFunction = valueFunction;
        this.mergeFunction = mergeFunction;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object container, Object element) {
        Table table = (Table) container;
        Object rowKey = this.rowKeyFunction.apply(element);
        Object columnKey = this.columnKeyFunction.apply(element);
        Object value = this.valueFunction.apply(element);
        // A null value throws before the table is touched.
        Preconditions.checkNotNull(value);
        Object existing = table.get(rowKey, columnKey);
        if (existing == null) {
            table.put(rowKey, columnKey, value);
            return;
        }
        // Worked case with summing as the merge: existing 3 and new 4 store 7. A merge result of
        // null removes the cell instead, so a later element for that cell is stored as if new.
        Object merged = this.mergeFunction.apply(existing, value);
        if (merged == null) {
            table.remove(rowKey, columnKey);
        } else {
            table.put(rowKey, columnKey, merged);
        }
    }
}
