/*
 * Extends ContextStateElement with adding a coroutine context element and producing a reset
 * holder.
 */
package android.app

import kotlin.coroutines.CoroutineContext

interface CoroutineContextHolder<S> : ContextStateElement<S> {
    fun withElement(element: CoroutineContext.Element): CoroutineContext
    fun reset(): CoroutineContextHolder<S>
}
