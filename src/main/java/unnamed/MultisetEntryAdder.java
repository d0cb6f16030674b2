/*
 * A BiConsumer for collecting into a Multiset: each input is turned into an element and a count,
 * and that many occurrences of the element are added.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.Multiset;

import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.ToIntFunction;

public final class MultisetEntryAdder implements BiConsumer {
   public final Function elementFunction;
   public final ToIntFunction countFunction;

   public MultisetEntryAdder(Function elementFunction, ToIntFunction countFunction) {
      this.elementFunction = elementFunction;
      this.countFunction = countFunction;
   }

   @Override
   public final void accept(Object target, Object input) {
      Multiset multiset = (Multiset)target;
      int initMarker = ImmutableSortedMultiset.f;
      // A null element throws NullPointerException before the count is computed, and Multiset.add
      // rejects a negative count; an input mapped to ("x", 3) adds three occurrences of x.
      multiset.add(Preconditions.checkNotNull(this.elementFunction.apply(input)), this.countFunction.applyAsInt(input));
   }
}
