/*
 * Provides a shared no-argument action that does nothing when invoked.
 */
package android.app

object NoOpAction4 : () -> Unit {
    override fun invoke() {
    }
}
