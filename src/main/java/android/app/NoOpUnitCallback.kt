/*
 * A second do-nothing () -> Unit callback with the same behaviour as EmptyUnitCallback.
 */
package android.app

object NoOpUnitCallback : () -> Unit {
    override fun invoke() = Unit
}
