/*
 * Accepts a String argument and discards it; passed as onConfirm so confirming an alert does
 * nothing further.
 */
package android.app

object IgnoreStringLambdaThree : (String) -> Unit {
    override fun invoke(it: String) {}
}
