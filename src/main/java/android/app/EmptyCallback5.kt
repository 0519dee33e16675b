/*
 * A shared no-argument callback that does nothing, usable wherever a () -> Unit is expected.
 */
package android.app

object EmptyCallback5 : Function0<Unit> {
    override fun invoke() = Unit
}
