/*
 * Two-argument Kotlin function whose behaviour is fixed by kind. Kind 0 joins a string accumulator
 * with a coroutine context element, kind 1 adds an element to a coroutine context, and any other
 * kind pairs its two arguments.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineReducer implements Function2 {
    public final int kind;

    public CoroutineReducer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                CoroutineContext.Element element = (CoroutineContext.Element) obj2;
                // An empty accumulator means this is the first element, so no separator is added:
                // folding A and then B gives "A", then "A, B".
                if (str.length() == 0) {
                    return element.toString();
                }
                return str + ", " + element;
            case 1:
                CoroutineContext coroutineContext = (CoroutineContext) obj;
                CoroutineContext.Element element2 = (CoroutineContext.Element) obj2;
                // Removing the element's key first makes the new element replace any existing
                // element with that key rather than sit beside it.
                CoroutineContext minusKey = coroutineContext.minusKey(element2.getKey());
                if (minusKey == EmptyCoroutineContext.INSTANCE) {
                    return element2;
                }
                // Any interceptor is pulled out and added back last, so it stays outermost: a
                // context {X, I} plus element E gives ((X, E), I), and {I} plus E gives (E, I).
                ContinuationInterceptor continuationInterceptor = (ContinuationInterceptor) minusKey.get(ContinuationInterceptor.Key);
                if (continuationInterceptor == null) {
                    return new CombinedContext(minusKey, element2);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(ContinuationInterceptor.Key);
                if (minusKey2 == EmptyCoroutineContext.INSTANCE) {
                    return new CombinedContext(element2, continuationInterceptor);
                }
                return new CombinedContext(new CombinedContext(minusKey2, element2), continuationInterceptor);
            case 2:
                return TuplesKt.to(obj, obj2);
            default:
                return TuplesKt.to(obj, obj2);
        }
    }
}
