/*
 * A no-argument callback whose invoke does nothing.
 */
package android.app

object NoOpAction5 : () -> Unit {
    override fun invoke(): Unit {
    }
}
