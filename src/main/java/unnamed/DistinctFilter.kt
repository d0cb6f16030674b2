/*
 * Drops only the first item equal to comparable and keeps all the others. The shared flag records
 * that the drop has happened.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DistinctFilter(
    @JvmField val sentItem: Ref.BooleanRef,
    @JvmField val comparable: Any?
) : Function1<Any?, Boolean> {
    override operator fun invoke(item: Any?): Boolean {
        return if (!sentItem.element && item == comparable) {
            sentItem.element = true
            false
        } else {
            true
        }
    }
}
