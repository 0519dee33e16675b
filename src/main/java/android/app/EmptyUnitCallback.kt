/*
 * A shared no-argument callback that does nothing, used wherever a () -> Unit is required.
 */
package android.app

object EmptyUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
