/*
 * On each invokeSuspend, stores the resume result in result, sets the sign bit of label, and
 * enters BindingUtil.runSuspend again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.app

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of BindingUtil.runSuspend between resumptions.
internal class SuspendContinuation2<T>(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    @JvmField
    var spillValue1: Any? = null

    @JvmField
    var spillValue2: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes, so label 2 becomes Int.MIN_VALUE or 2 and the low bits are
        // kept.
        label = label or Int.MIN_VALUE

        return BindingUtil.runSuspend(null, this)
    }
}
