/*
 * Shared no-argument callback that does nothing when invoked.
 */
package android.app

object NoOpUnitAction : () -> Unit {
    override operator fun invoke() { }
}
