/*
 * A dispatcher base type that can also be closed.
 */
package android.app

import java.io.Closeable
import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class CloseableDispatcher : BaseDispatcher(), Closeable {

    /**
     * Lets a context lookup by this key return the BaseDispatcher element only when it is a
     * CloseableDispatcher, and null otherwise.
     */
    @ExperimentalStdlibApi
    companion object DispatcherKey : AbstractCoroutineContextKey<BaseDispatcher, CloseableDispatcher>(
        BaseDispatcher,
        { it as? CloseableDispatcher }
    )
}
