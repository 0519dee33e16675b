/*
 * Suspending sink that takes values one at a time. Because it is contravariant in T, a
 * ValueCollector<Any> can be used where a ValueCollector<String> is needed.
 */
package android.app

interface ValueCollector<in T> {
    suspend fun emit(value: T)
}
