package android.app

import kotlin.coroutines.CoroutineContext

open class ExceptionHandlingJob(parentContext: CoroutineContext, active: Boolean) :
BaseCoroutine<Unit>(parentContext, true, active) {
    /**
     * Every failure is reported whatever its type, and the result is always true.
     */
    override fun handleJobException(exception: Throwable): Boolean {
        // Report the exception through the context's handler and mark it as handled.
        BindingUtil.handleCoroutineException(context, exception)
        return true
    }

}
