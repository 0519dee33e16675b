package android.app

import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField
import kotlin.Unit

/**
 * Shared empty array of continuations.
 */
internal object EmptyContinuations {
    /**
     * JvmField exposes a plain static field; one shared array avoids allocating empties.
     */
    @JvmField
    val EMPTY: Array<Continuation<Unit>> = emptyArray()
}
