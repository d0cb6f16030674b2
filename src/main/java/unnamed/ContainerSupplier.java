/*
 * Supplies a collection or iteration object built from one stored source; kind chooses how the
 * source is read and so what type it must be.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.MultimapBuilder;
import com.google.common.collect.TreeMultiset;

import java.util.Comparator;
import java.util.Spliterators;
import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class ContainerSupplier implements Supplier {
   public final int kind;
   public final Object source;

   public ContainerSupplier(Object source, int kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object get() {
      int kind = this.kind;
      Object source = this.source;
      // Kinds 0 and 1 build a new multimap from a list or set multimap builder on each call, kind
      // 2 makes a new TreeMultiset ordered by the source comparator, kind 3 returns the source
      // itself, and other kinds wrap the sequence's iterator.
      switch(kind) {
      case 0:
         return ((MultimapBuilder.ListMultimapBuilder)source).build();
      case 1:
         return ((MultimapBuilder.SetMultimapBuilder)source).build();
      case 2:
         Comparator comparator = (Comparator)source;
         kind = ImmutableSortedMultiset.f;
         return TreeMultiset.create(comparator);
      case 3:
         return (Iterable)source;
      default:
         // The spliterator has unknown size and the flag 16, which is Spliterator.ORDERED; each
         // get takes a fresh iterator from the sequence.
         return Spliterators.spliteratorUnknownSize(((Sequence)source).iterator(), 16);
      }
   }
}
