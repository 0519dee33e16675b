package android.app

import kotlin.jvm.internal.Ref

// Skips values while the predicate holds, then forwards every later value.
class FilterFlow<T>(
    val matched: Ref.BooleanRef,
    val downstream: ValueCollector<in T>,
    val predicate: suspend (T) -> Boolean
) : ValueCollector<T> {

    override suspend fun emit(value: T) {
        if (matched.element) {
            downstream.emit(value)
            return
        }
        if (predicate(value)) return
        // The flag never resets, so the predicate is not evaluated for any later value.
        matched.element = true
        downstream.emit(value)
    }
}
