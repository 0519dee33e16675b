/*
 * Fold step for CoroutineContext.fold: the result becomes true once any element is a
 * CoroutineContextHolder, and then stays true.
 */
package android.app

import kotlin.coroutines.CoroutineContext

internal object DispatcherFoldFunction : Function2<Boolean, CoroutineContext.Element, Boolean> {

    override fun invoke(previousCondition: Boolean, element: CoroutineContext.Element): Boolean {
        return previousCondition || element is CoroutineContextHolder
    }
}
