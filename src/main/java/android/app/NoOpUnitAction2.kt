/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package android.app

object NoOpUnitAction2 : () -> Unit{
    override fun invoke() {
    }
}
