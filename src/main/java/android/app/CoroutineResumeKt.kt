/*
 * Resumes a continuation with a dispatched task's outcome, turning the task's state into a failed
 * or successful Result. When resumeMode is true, the continuation must be a
 * DispatchedContinuation, or the cast throws. Its delegate is then resumed inside the coroutine's
 * thread context, which is put back afterwards.
 */
package android.app

import kotlin.coroutines.Continuation

internal fun <T> DispatchedTask<T>.resumeWithDispatch(continuation: Continuation<T>, resumeMode: Boolean) {
    val state =  takeState()
    val exception = getExceptionOrNull(state)
    val result = if (exception != null) {
        Result.failure(exception)
    } else {
        @Suppress("UNCHECKED_CAST")
        Result.success(takeResult(state) as T)
    }
    if (resumeMode) {
        val dispatchedContinuation = continuation as DispatchedContinuation
        val delegate = dispatchedContinuation.delegate
        val threadState = dispatchedContinuation.threadState
        val context = delegate.context
        val oldValue = prepareThreadState(context, threadState)
        val binding: ResumeContinuation<T>? = if (oldValue !== NO_THREAD_ELEMENTS_MARKER) BindingUtil.startUndispatched(delegate, context, oldValue) else null
        try {
            dispatchedContinuation.delegate.resumeWith(result)
        } finally {
            // The thread context is restored when no binding was made or when clearContext returns
            // true; a false result skips updateThreadContext.
            if (binding?.clearContext() != false) {
                updateThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(result)
    }
}

internal fun Int.isTerminalMode() = this == 1 || this == 2
