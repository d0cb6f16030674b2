/*
 * Reads the element at a flat int index from the stored source: modes 0 and 1 index into an
 * ImmutableList, and any other mode treats the source as an ArrayTable.
 */
package unnamed;

import com.google.common.collect.ArrayTable;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.function.IntFunction;

public final class IndexedElementGetter implements IntFunction {
  public final int mode;
  public final Serializable source;

  public IndexedElementGetter(Serializable source, int mode) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final Object apply(int index) {
    int i = this.mode;
    Serializable serializable = this.source;
    switch (i) {
      case 0:
        ImmutableList immutableList = (ImmutableList) serializable;
        return immutableList.get(index);
      case 1:
        ImmutableList immutableList2 = (ImmutableList) serializable;
        return immutableList2.get(index);
      default:
        ArrayTable arrayTable = (ArrayTable) serializable;
        // Splits the flat index into quotient and remainder by the size of d; with 3 entries in d,
        // index 7 goes to at(2, 1), and an empty d makes the division throw ArithmeticException.
        int rows = arrayTable.d.size();
        return arrayTable.at(index / rows, index % rows);
    }
  }
}
