/*
 * Shared string callback that ignores its argument and does nothing.
 */
package android.app

internal object NoOpStringAction9 : (String) -> Unit {
    override fun invoke(p1: String) {
    }
}
