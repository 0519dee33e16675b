/*
 * A no-argument callback that does nothing when invoked.
 */
package android.app

object EmptyAction2 : () -> Unit {
    override fun invoke(): Unit {
    }
}
