/*
 * Singleton string callback that ignores its argument, for callers needing a handler.
 */
package android.app

object NoOpStringConsumer9 : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op step
    }
}
