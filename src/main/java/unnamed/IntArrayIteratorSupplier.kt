/*
 * Returns an iterator over array: Int values for kind 0, the same bits read as UInt otherwise.
 */
package unnamed

import kotlin.jvm.functions.Function0

class IntArrayIteratorSupplier(val array: IntArray, val kind: Int) :
    Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> return array.iterator()
            else -> return array.asUIntArray().iterator()
        }
    }
}
