/*
 * Reports an uncaught coroutine exception. Each loaded handler sees it first. The exception then
 * goes to the current thread's uncaught-exception handler, with the coroutine context attached as
 * a suppressed exception.
 */
package android.app

import kotlin.coroutines.CoroutineContext

@JvmField
internal val handlers : List<ExceptionHandler> = ExceptionHandlerLoader.load().asSequence().toList()

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    for (handler in handlers) {
        try {
            handler.handleException(context, exception)
        } catch (t: Throwable) {
            val currentThread = Thread.currentThread()
            // A handler that throws is reported at once and the loop goes on. If it rethrew the
            // same exception, that exception is reported as is. Otherwise a wrapper carries the
            // handler's failure as its cause and the original as suppressed.
            val error = if (exception === t) {
                exception
            } else {
                RuntimeException("Exception while trying to handle coroutine exception", t).apply {
                    addSuppressed(exception)
                }
            }
            currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, error)
        }
    }
    val currentThread = Thread.currentThread()
    // attaches the coroutine context to the reported exception
    runCatching { exception.addSuppressed(CoroutineContextException(context)) }
    currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)
}
