/*
 * Another singleton no-argument callback that performs no work when invoked.
 */
package android.app

object NoOpUnitAction22 : () -> Unit{
    override fun invoke() {
    }
}
