/*
 * Shared string callback that discards its argument and does nothing.
 */
package android.app

object IgnoreStringLambda6 : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
