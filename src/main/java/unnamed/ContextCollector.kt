/*
 * Stores each element passed to it in the next slot of contexts and moves the shared counter on by
 * one, so folding a context with it fills the array in visit order.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class ContextCollector(
    @JvmField val contexts: Array<CoroutineContext>,
    @JvmField val index: Ref.IntRef
) : Function2<Unit, CoroutineContext.Element, Unit> {
    override operator fun invoke(unit: Unit, element: CoroutineContext.Element) {
        contexts[index.element++] = element
    }
}
