/*
 * Base for a dispatched task that resumes a wrapped continuation with state supplied by
 * subclasses. run() installs the continuation's thread context, reads the state once through
 * takeState, and resumes with failure if the state carries an error or a cancellable-mode parent
 * job is no longer active, otherwise with the unwrapped result. Any throwable escaping that path,
 * and any from taskContext.afterTask, goes to handleFatalException instead of propagating out of
 * run.
 */
package android.app

import kotlin.coroutines.Continuation

abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : TimedRunnable() {
    public abstract val delegate: Continuation<T>

    public abstract fun takeState(): Any?

    public open fun cancelCompletedResult(takenState: Any?, cause: Throwable) {}

    @Suppress("UNCHECKED_CAST")
    public open fun <T> takeResult(state: Any?): T = state as T

    /**
     * A state counts as failed only when it is a CompletedWithError; every other state yields null
     * here.
     */
    public open fun getExceptionOrNull(state: Any?): Throwable? =
        (state as? CompletedWithError)?.cause

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Nothing to report when both the resume path and afterTask finished normally.
        if (exception == null && finallyException == null) return
        // When both failed, the afterTask error is attached as suppressed to the primary one so
        // neither is lost.
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = FatalCoroutineError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!)
        BindingUtil.handleCoroutineException(delegate.context, reason)
    }

    @Suppress("UNCHECKED_CAST")
    public final override fun run() {
        val taskContext = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate as DispatchedContinuation<T>
            val continuation = delegate.continuation
            val contextElement = delegate.contextElement
            val context = continuation.context
            // Install the continuation's thread context while it is resumed
            val oldValue = updateThreadContext(context, contextElement)
            val undispatchedCompletion = if (oldValue !== noThreadElements)
                BindingUtil.updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                val jobContext = continuation.context
                val state = takeState()

                val exception = getExceptionOrNull(state)
                // The parent job is checked only for error-free states in cancellable mode, so an
                // error state is delivered as it is even if the job was cancelled.
                val job = if (exception == null && resumeMode.isCancellableMode) jobContext[ParentJob.Key] else null
                if (job != null && !job.isActive()) {
                    val cause = job.getCancellationException()
                    cancelCompletedResult(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    if (exception != null) {
                        continuation.resumeWith(Result.failure(exception))
                    } else {
                        continuation.resumeWith(Result.success(takeResult(state)))
                    }
                }
            } finally {
                // The previous thread context is restored when there is no undispatched completion
                // or when clearing that completion's context returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask runs even after a fatal failure, and its own failure is captured so it is
            // combined with the earlier one instead of replacing it.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
