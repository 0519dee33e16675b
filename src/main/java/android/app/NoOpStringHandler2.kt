/*
 * A single shared string callback that ignores its argument, for places that require a handler.
 */
package android.app

object NoOpStringHandler2 : (String) -> Unit {
    override fun invoke(p1: String) {
        // No-op
    }
}
