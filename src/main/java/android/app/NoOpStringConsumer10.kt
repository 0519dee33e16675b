/*
 * Singleton string callback that ignores its argument, for callers that require a handler.
 */
package android.app

object NoOpStringConsumer10 : (String) -> Unit {
    override fun invoke(s: String) {}
}
