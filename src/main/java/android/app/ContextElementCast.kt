/*
 * Function object that returns a coroutine context element as a ContinuationInterceptorBase, or
 * null for any other element type.
 */
package android.app

import kotlin.coroutines.CoroutineContext

object ContextElementCast : (CoroutineContext.Element) -> ContinuationInterceptorBase? {
    override fun invoke(element: CoroutineContext.Element): ContinuationInterceptorBase? {
        return element as? ContinuationInterceptorBase
    }
}
