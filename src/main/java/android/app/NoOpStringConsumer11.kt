/*
 * A shared callback that accepts a string and ignores it, for callers that require a string
 * handler.
 */
package android.app

object NoOpStringConsumer11 : (String) -> Unit {
    override fun invoke(s: String) { }
}
