/*
 * Job that wraps a suspend block as a coroutine whose receiver and completion are the job itself;
 * onStart resumes it through its interceptor, and if that throws, the job is completed with the
 * failure before the exception is rethrown.
 */
package android.app

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

class LaunchCoroutine(
    parentContext: CoroutineContext,
    block: suspend CoroutineContextProvider.() -> Unit
) : ExceptionHandlingJob(parentContext, false) {
    val continuation: Continuation<Unit> = block.createCoroutineUnintercepted(this, this)

    override fun onStart() {
        val continuation = this.continuation
        try {
            continuation.intercepted().resumeCancellableWith(Result.success(Unit))
        } catch (e: Throwable) {
            resumeWith(Result.failure(e))
            throw e
        }
    }
}
