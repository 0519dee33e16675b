/*
 * Shared no-argument callback that does nothing when invoked.
 */
package android.app

object UnitNoArgAction : () -> Unit {
    override fun invoke() {
    }
}
