/*
 * Wraps a continuation so that thread context state is applied around each resume. The constructor
 * may apply state at once and keep it in a thread-local. onResumed first reapplies that saved
 * state, then resumes uCont between prepareThreadState and updateThreadContext.
 */
package android.app

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * ResumeMarker is added to the context only when it is missing.
 */
internal class ResumeContinuation<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ScopedContinuation<T>(if (context[ResumeMarker] == null) context + ResumeMarker else context, uCont) {
    // Thread context state to restore on the next resume
    val contextHolder = ThreadLocal<Pair<CoroutineContext, Any?>>()

    init {
        // When uCont's interceptor is a ResumeValue, nothing is saved here and onResumed skips its
        // restore step.
        if (uCont.context[ContinuationInterceptor] !is ResumeValue) {
            val state = prepareThreadState(context, null)
            updateThreadContext(context, state)
            contextHolder.set(context to state)
        }
    }

    override fun onResumed(result: Any?) {
        contextHolder.get()?.let { (ctx, state) ->
            updateThreadContext(ctx, state)
            contextHolder.set(null)
        }
        val result = BindingUtil.recoverResult(result, uCont)
        uCont.context.run {
            val state = prepareThreadState(this, null)
            val completion = if (state !== NO_THREAD_ELEMENTS_MARKER) BindingUtil.startUpdate(uCont, this, state) else null
            try {
                uCont.resumeWith(result)
            } finally {
                // The state is reapplied in finally, even if resumeWith throws. The only exception
                // is when a completion exists and its clearContext() returns false.
                if (completion == null || completion.clearContext()) {
                    updateThreadContext(this, state)
                }
            }
        }
    }

    /**
     * Returns true only when this thread had a saved pair, which it then clears.
     */
    fun clearContext(): Boolean = contextHolder.get()?.let {
        contextHolder.set(null)
    } != null
}
