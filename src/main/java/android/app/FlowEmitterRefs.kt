package android.app

import kotlin.coroutines.Continuation

/**
 * A suspending emit also takes a Continuation as its last argument; the cast exposes that
 * three-argument form.
 */
object FlowEmitterRefs {
    // The collector's suspending emit, seen as a plain function of collector, value and continuation
    @Suppress("UNCHECKED_CAST")
    val emitAction: Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        ValueCollector<Any?>::emit as Function3<ValueCollector<Any?>, Any?, Continuation<Unit>, Any?>
}
