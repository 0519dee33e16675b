/*
 * A singleton String-to-Unit function whose invoke discards its argument.
 */
package android.app

object IgnoreStringLambda2 : Function1<String, Unit> {
    override fun invoke(it: String) {}
}
