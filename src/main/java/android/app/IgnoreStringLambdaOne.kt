/*
 * Accepts a String argument and discards it, so calling it does nothing.
 */
package android.app

object IgnoreStringLambdaOne : (String) -> Unit {
    override fun invoke(it: String) {}
}
