/*
 * Singleton string callback that does nothing, for use as a default handler.
 */
package android.app

object IgnoreStringLambda3 : (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
