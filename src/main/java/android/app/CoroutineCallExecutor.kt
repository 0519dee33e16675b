package android.app

import kotlin.coroutines.coroutineContext

@Suppress("UNCHECKED_CAST")
abstract class CoroutineCallExecutor : by5<Any?> {
    final override suspend fun a(value: ValueCollector<Any?>) {
        // Wrap the collector with the current context and release it once the block is done
        val collector = CollectorScope(value, coroutineContext)
        try {
            (this as BlockCallExecutor).block(collector)
        } finally {
            collector.releaseIntercepted()
        }
    }
}
