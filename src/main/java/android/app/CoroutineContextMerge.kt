/*
 * Fold step that adds one element to an accumulated coroutine context; a CoroutineContextHolder is
 * added as its reset() result rather than itself.
 */
package android.app

import kotlin.coroutines.CoroutineContext

object CoroutineContextMerge : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element) = if (element is CoroutineContextHolder<*>) {
        context.plus(element.reset())
    } else {
        context.plus(element)
    }
}
