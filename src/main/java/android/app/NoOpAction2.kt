/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package android.app

object NoOpAction2 : () -> Unit {
    override fun invoke() {}
}
