/*
 * Coroutine context provider whose context is always the empty context, with no dispatcher or job.
 */
package android.app

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContextProvider : CoroutineContextProvider{

    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}
