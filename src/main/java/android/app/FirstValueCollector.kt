@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package android.app

import kotlin.jvm.internal.Ref

/**
 * Stores the emitted value and aborts the flow right after the first emission.
 */
class FirstValueCollector(
    val result: Ref.ObjectRef<Any?>
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        result.element = value
        // Throwing stops the upstream flow, so at most one value is ever stored.
        throw kotlinx.coroutines.flow.internal.AbortFlowException(this)
    }
}
