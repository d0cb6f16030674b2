/*
 * Turns one delegate object into a Comparator, with kind choosing how each operand is reduced
 * before the comparison. Kinds 0 and 1 wrap a delegate comparator with an ordering for nulls. Kind
 * 2 compares map entries by key, kind 3 compares iterators by their next element, and any other
 * kind orders byte arrays through a cache.
 */
package unnamed

import com.google.common.collect.PeekingIterator

import java.util.Comparator

import kotlin.jvm.internal.Ref

public class ComparatorAdapter(
    private val delegate: Any?,
    private val kind: Int
) : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (kind) {
            // Nulls sort after non-nulls. Identical references, two nulls included, compare equal
            // before the delegate is consulted.
            0 -> {
                if(o1 === o2) 0
                else if(o1 == null) 1
                else if(o2 == null) -1
                else (delegate as Comparator<Any?>).compare(o1,o2)
            }
            // The mirror of kind 0: nulls sort first.
            1 -> {
                if(o1 === o2) 0
                else if(o1 == null) -1
                else if(o2 == null) 1
                else (delegate as Comparator<Any?>).compare(o1,o2)
            }
            2 -> {

                val o1Key : Any? = (o1 as Map.Entry<*,*>).key
                val o2Key : Any? = (o2 as Map.Entry<*,*>).key
                (delegate as Comparator<Any?>).compare(o1Key,o2Key)
            }
            // peek does not advance, so both iterators keep their position.
            3 -> {
                (delegate as Comparator<Any?>).compare((o1 as PeekingIterator<*>).peek(),(o2 as PeekingIterator<*>).peek())
            }
            else -> {
                val input1: ByteArray = (o1 as ByteArray)
                val input2: ByteArray = (o2 as ByteArray)
                val cache = (delegate as Ref.ObjectRef<*>).element as Map<ByteArray, ByteArray>

                // Arrays are looked up by reference, and a missing key throws on !!. Input length
                // decides first, and cached length only breaks ties: sizes 3 and 3 with cached
                // sizes 5 and 4 give 1.
                val cached1 = cache[input1]!!
                val cached2 = cache[input2]!!
                when {
                    input1.size > input2.size -> 1
                    input1.size < input2.size -> -1
                    cached1.size > cached2.size -> 1
                    cached1.size < cached2.size -> -1
                    else -> 0
                }
            }
        }
    }
}
