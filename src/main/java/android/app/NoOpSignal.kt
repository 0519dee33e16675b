/*
 * Stateless singleton taking no arguments; invoking it does nothing at all.
 */
package android.app

object NoOpSignal : () -> Unit
{
    override fun invoke() = Unit
}
