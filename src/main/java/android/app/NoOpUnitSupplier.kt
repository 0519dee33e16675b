/*
 * Shared function object whose invoke does nothing, for any () -> Unit callback.
 */
package android.app

internal object NoOpUnitSupplier : () -> Unit {
    override operator fun invoke() { /* no-op */ }
}
