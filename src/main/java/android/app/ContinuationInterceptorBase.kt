/*
 * Base for coroutine interceptors that wrap each continuation in an InterceptedContinuation.
 * Subclasses supply dispatch and may override isDispatchNeeded, which defaults to true. The
 * companion key lets a ContinuationInterceptor lookup in a context be narrowed to this base type.
 */
package android.app

import kotlin.ExperimentalStdlibApi
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContinuationInterceptorBase :
    AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {

    @ExperimentalStdlibApi
    companion object InterceptorKey : AbstractCoroutineContextKey<ContinuationInterceptor, ContinuationInterceptorBase>(
        ContinuationInterceptor, { it as? ContinuationInterceptorBase })

    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    open fun isDispatchNeeded(context: CoroutineContext): Boolean =
        true


    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> =
        InterceptedContinuation(this, continuation)

    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) {

        // Expects a continuation that interceptContinuation produced; any other type makes this
        // cast throw ClassCastException.
        val dispatched = continuation as InterceptedContinuation<*>
        dispatched.release()
    }

    override fun toString(): String =
        "${this.javaClass.simpleName}@${DebugUtils.identityHex(this)}"
}
