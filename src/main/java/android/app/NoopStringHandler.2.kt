/*
 * Shared String callback that ignores its argument and does nothing.
 */
package android.app

object NoopStringHandler : (String) -> Unit {

    override fun invoke(p1: String) {
        // do-nothing
    }
}
