/*
 * Resumes a continuation by one of three paths: dispatching it, queueing it on an unconfined event
 * loop already running on this thread, or running it inline on the current thread. Only
 * DispatchingContinuation instances take these paths, and any other continuation is resumed
 * directly. The inline path is wrapped by incrementUseCount and decrementUseCount on the event
 * loop.
 */
package android.app

import kotlin.Result
import kotlin.coroutines.Continuation

internal val UNDEFINED = AngleBracketSymbol("UNDEFINED")

@JvmField
internal val REUSABLE_CLAIMED = AngleBracketSymbol("REUSABLE_CLAIMED")

/**
 * Resumes [continuation] with [result]: dispatches it when its dispatcher needs that, otherwise
 * resumes it in place on the current event loop unless its job is no longer active.
 */
@PublishedApi
internal fun <T> resumeCancellable(
	continuation: Continuation<T>,
	result: Result<T>,
	onCancellation: ((cause: Throwable) -> Unit)? = null
) {
	if (continuation is DispatchingContinuation<T>) {
		// The result is converted to a state once, so the dispatch and queue paths store the same
		// value, which may carry onCancellation.
		val state = toState(result, onCancellation)
		if (continuation.dispatcher.isDispatchNeeded(continuation.context)) {
			continuation._state = state
			continuation.resumeMode = 1
			continuation.dispatcher.dispatch(continuation.context, continuation)
		} else {
			val eventLoop = CurrentEventLoop.currentEventLoop()
			// An unconfined loop already running here gets the continuation as a queued task
			// rather than an inline call.
			if (eventLoop.isUnconfinedLoopActive) {
				continuation._state = state
				continuation.resumeMode = 1
				eventLoop.enqueueTask(continuation)
			} else {
				eventLoop.incrementUseCount(true)
				try {
					val job = continuation.context[ErrorFilter]
					// A context job that is no longer active turns the resume into a failure with
					// its cancellation exception, and onCancellation runs first only when the
					// state carries it.
					if (job != null && !job.isActive) {
						val cause = job.getCancellationException()
						if (state is ResultWithCancellation) {
							state.onCancellation.invoke(cause)
						}
						continuation.resumeWith(Result.failure(cause))
					} else {
						val delegate = continuation.delegate
						val context = delegate.context
						val oldState = updateContextState(context, continuation.contextState)
						// The delegate runs with the continuation's context state installed, and
						// an undispatched completion is looked up only when an old state was
						// actually replaced.
						val completion = if (oldState !== NO_CONTEXT_STATE) {
							updateUndispatchedCompletion(delegate, context, oldState)
						} else {
							null
						}
						try {
							continuation.delegate.resumeWith(result)
						} finally {
							// The old context state is restored even if resumeWith throws, unless
							// a found completion reports that it must not be cleared.
							if (completion == null || completion.clearContextState()) {
								restoreContextState(context, oldState)
							}
						}
					}
					// run the tasks queued on the event loop meanwhile
					while (eventLoop.processNextTask()) {
					}
				} catch (e: Throwable) {
					// A throwable from the inline run or from the drained tasks is handed to the
					// continuation, and the finally block still releases the use count.
					continuation.dispatchException(e, null)
				} finally {
					eventLoop.decrementUseCount(true)
				}
			}
		}
	} else {
		continuation.resumeWith(result)
	}
}
