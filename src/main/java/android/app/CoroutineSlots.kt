package android.app

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

/** Holds a coroutine context together with value and element slots */
private class CoroutineSlots(@JvmField val context: CoroutineContext, size: Int) {
    /**
     * Both arrays get the same length, so a position in one matches the same position in the
     * other.
     */
    @JvmField
    val slots: Array<Any?> = arrayOfNulls(size)
    @JvmField
    val continuations: Array<ContextStateElement<Any?>?> = arrayOfNulls(size)

    var index = 0
}
