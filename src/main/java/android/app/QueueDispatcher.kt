/*
 * Coroutine dispatcher that hands every block to the shared scheduler's executor as a DEFAULT
 * task.
 */
package android.app

import kotlin.coroutines.CoroutineContext

object QueueDispatcher : ContinuationInterceptorBase() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        DispatchersHolder.scheduler.executor.dispatch(block, TaskKind.DEFAULT, false)
    }
}
