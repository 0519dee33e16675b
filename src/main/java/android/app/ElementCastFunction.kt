/*
 * Returns the context element as a CloseableDispatcher, or null when it is any other element type.
 */
package android.app

import kotlin.coroutines.CoroutineContext

object ElementCastFunction : (CoroutineContext.Element) -> CloseableDispatcher? {
    override fun invoke(it: CoroutineContext.Element): CloseableDispatcher? {
        return it as? CloseableDispatcher
    }
}
