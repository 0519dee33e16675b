/*
 * Coroutine dispatcher backed by a plain Executor. Blocks run through execute. Delays are
 * scheduled on the executor when it is a ScheduledExecutorService; otherwise they go to
 * DelayHolder. Rejected work is reported to the context as a CancellationException instead of
 * being thrown. Equality and hashing follow the wrapped executor's identity, and close shuts down
 * the executor only when it is an ExecutorService.
 */
package android.app

import java.lang.reflect.Method
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

internal class ExecutorDispatcher(private val executor: Executor) : CloseableDispatcher(), rv5 {

    init {
        // Reflective tuning of a scheduled pool; any failure is ignored
        try {
            val scheduledExecutor = executor as? ScheduledThreadPoolExecutor
            if (scheduledExecutor != null) {
                val removeOnCancelMethod: Method? = ExecutorReflection.removeOnCancelMethod
                removeOnCancelMethod?.invoke(scheduledExecutor, true)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * A plain Executor is left untouched; shutdown lets already submitted tasks finish but accepts
     * no new ones.
     */
    override fun close() {
        (executor as? ExecutorService)?.shutdown()
    }

    /**
     * Two dispatchers are equal only when they wrap the very same executor instance, which matches
     * the identity-based hashCode.
     */
    override fun equals(other: Any?): Boolean = other is ExecutorDispatcher && other.executor === executor

    override fun hashCode(): Int = System.identityHashCode(executor)

    override fun toString(): String = executor.toString()


    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            executor.execute(block)
        } catch (e: RejectedExecutionException) {
            val cancellationException = CancellationException("The task was rejected").apply {
                initCause(e)
            }
            context.reportException(cancellationException)
            wv5.c.dispatch(context, block)
        }
    }

    /**
     * A delay is scheduled here only for a ScheduledExecutorService; scheduled stays null when
     * there is no such service or the service rejects the task.
     */
    override fun z(timeMillis: Long, continuation: ou5<Unit>) {
        val service = executor as? ScheduledExecutorService
        var scheduled: ScheduledFuture<*>? = null
        if (service != null) {
            val task = ResumeTask(this, continuation)
            val context = continuation.context
            try {
                scheduled = service.schedule(task, timeMillis, TimeUnit.MILLISECONDS)
            } catch (e: RejectedExecutionException) {
                val cancellationException = CancellationException("The task was rejected").apply {
                    initCause(e)
                }
                context.reportException(cancellationException)
            }
        }
        when {
            // A successful schedule passes the future, wrapped in lu5, to continuation.f. In every
            // null case the delay falls back to DelayHolder.z.
            scheduled != null -> continuation.f(lu5(scheduled))
            else -> DelayHolder.z(timeMillis, continuation)
        }
    }
}
