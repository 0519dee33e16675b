@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.app

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.startCoroutine

/**
 * Base class for coroutines that are both a job and a continuation: resuming the continuation
 * completes the job.
 *
 * @param parentContext the context of the coroutine's parent
 * @param initParentJob initializes parent job only if true
 * @param active if the coroutine is created in an active state.
 */
abstract class AbstractCoroutine<in T>(
    parentContext: CoroutineContext,
    initParentJob: Boolean,
    active: Boolean
) : CancellableContinuationBase(active), ParentJob, Continuation<T>, CoroutineScope {
    init {
        // The parent job is attached only when initParentJob is true. Otherwise this coroutine is
        // not linked to parentContext.
        if (initParentJob) initParentJob(parentContext[ParentJob])
    }

    /**
     * This is added last, so its elements replace any in parentContext that have the same key.
     */
    final override val context: CoroutineContext = parentContext + this

    public override val coroutineContext: CoroutineContext get() = context

    final override fun handleOnCompletionException(exception: Throwable) {
        handleCoroutineException(context, exception)
    }

    override fun nameString(): String = super.nameString()

    /**
     * Message used when this coroutine is cancelled.
     */
    override val cancellationName
        get() = "${javaClass.simpleName} was cancelled"

    final override fun resumeWith(result: Result<T>) {
        // If children are still running, makeCompletingOnce returns COMPLETING_WAITING_CHILDREN,
        // and afterCompletion is not called from this resume.
        val state = makeCompletingOnce(result.toState())
        if (state === COMPLETING_WAITING_CHILDREN) return
        afterCompletion(state)
    }


    override fun isActive(): Boolean = super.isActive()

    open fun onFailed() {}

    /**
     * CompletedWithError states go to onFailed, and every other final state goes to onSuccess.
     */
    final override fun onCompletionInternal(state: Any?) {
        if (state is CompletedWithError)
            onFailed()
        else
            onSuccess()
    }

    open fun onSuccess() {

    }

    open fun afterCompletion(state: Any?) {
        onAfterCompletion(state)
    }

    /**
     * Starts this coroutine with the given code [block] and [start] strategy:
     *
     * -   [CoroutineStart.DEFAULT] uses [startCoroutineCancellable].
     * -   [CoroutineStart.ATOMIC] uses [startCoroutine].
     * -   [CoroutineStart.UNDISPATCHED] runs the block at once in the current thread.
     * -   [CoroutineStart.LAZY] is no-op.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <R> startCoroutine(start: CoroutineStart, receiver: R, block: suspend R.() -> T) {
        when (start) {
            CoroutineStart.DEFAULT -> block.startCoroutineCancellable(receiver, this)
            CoroutineStart.ATOMIC -> block.startCoroutine(receiver, this)
            CoroutineStart.UNDISPATCHED -> {
                // The block runs on the caller's thread with this context's thread elements
                // installed. The finally restores them even when the block throws.
                val probeIntercepted = probeCoroutineCreated(this)
                val result = try {
                    val ctx = context
                    val oldValue = updateThreadContext(ctx, null)
                    try {
                        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, probeIntercepted)
                    } finally {
                        restoreThreadContext(ctx, oldValue)
                    }
                } catch (e: Throwable) {
                    probeIntercepted.resumeWith(Result.failure(e))
                    return
                }
                // A block that finished without suspending delivers its result here. A suspended
                // block resumes the continuation itself later.
                if (result !== COROUTINE_SUSPENDED)
                    probeIntercepted.resumeWith(Result.success(result as T))
            }
            // LAZY starts nothing here.
            CoroutineStart.LAZY -> Unit
        }
    }
}
