package android.app

import kotlin.coroutines.CoroutineContext

/**
 * Handles an exception raised within a coroutine context.
 */
public interface ExceptionHandler : CoroutineContext.Element {
    fun handleException(context: CoroutineContext, exception: Throwable)

    /**
     * The companion Key lets the handler be looked up as context[ExceptionHandler].
     */
    companion object Key : CoroutineContext.Key<ExceptionHandler>
}
