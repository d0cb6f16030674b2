/*
 * Combines two Guava Tables by folding every cell of the right table into the left one: new cells
 * are copied, clashing cells are merged, and a null merge result removes the cell. The left table
 * is changed in place and returned; the right one is only read.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.Table;

import java.util.Set;
import java.util.function.BinaryOperator;

public final class TableMergeOperator implements BinaryOperator {
    public final BinaryOperator mergeFunction;

    public TableMergeOperator(BinaryOperator mergeFunction) {
        this.mergeFunction = mergeFunction;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object left, Object right) {
        Table table = (Table) left;
        for (Table.Cell cell : (Set<Table.Cell>) ((Table) right).cellSet()) {
            Object rowKey = cell.getRowKey();
            Object columnKey = cell.getColumnKey();
            Object value = cell.getValue();
            // A null cell value throws here, leaving the cells already folded in on the left
            // table.
            Preconditions.checkNotNull(value);
            Object existing = table.get(rowKey, columnKey);
            if (existing == null) {
                table.put(rowKey, columnKey, value);
            } else {
                Object merged = this.mergeFunction.apply(existing, value);
                if (merged == null) {
                    table.remove(rowKey, columnKey);
                } else {
                    table.put(rowKey, columnKey, merged);
                }
            }
        }
        return table;
    }
}
