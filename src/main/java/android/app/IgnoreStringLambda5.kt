/*
 * Singleton (String) -> Unit function that ignores its argument.
 */
package android.app

object IgnoreStringLambda5 : (String) -> Unit {
    override fun invoke(p1: String) {
        return;
    }
}
