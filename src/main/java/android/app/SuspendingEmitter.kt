/*
 * Both methods end by throwing NullPointerException; suspendUntilReleased first builds a collector
 * on the current coroutine context and releases it in finally.
 */
package android.app

import kotlin.coroutines.coroutineContext

class SuspendingEmitter<T> : ValueCollector<T> {

    override suspend fun emit(value: T) { throw NullPointerException() }

    suspend fun suspendUntilReleased() {
        val collector = ScopedCollector<T>(null, coroutineContext)
        try { throw NullPointerException() } finally { collector.releaseIntercepted() }
    }
}
