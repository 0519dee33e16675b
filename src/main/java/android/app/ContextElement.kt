/*
 * Defines a coroutine context element looked up by its companion Key, so a context holds at most
 * one of it.
 */
package android.app

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal class ContextElement : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<ContextElement>
}
