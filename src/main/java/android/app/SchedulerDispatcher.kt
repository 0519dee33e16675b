/*
 * Dispatches each block to a TaskExecutor built from the pool sizes, keep-alive time and name,
 * always with TaskContexts.DEFAULT. Because executor is a var, replacing it sends later dispatches
 * to the new executor.
 */
package android.app

import kotlin.coroutines.CoroutineContext

internal open class SchedulerDispatcher(
    private val corePoolSize: Int,
    private val maxPoolSize: Int,
    private val idleWorkerKeepAliveNs: Long,
    private val schedulerName: String
) : CloseableDispatcher() {

    var executor: TaskExecutor =
        TaskExecutor(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.dispatch(block, TaskContexts.DEFAULT, false)
    }
}
