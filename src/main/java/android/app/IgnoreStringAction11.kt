/*
 * A singleton string callback whose invoke ignores its argument and does nothing.
 */
package android.app

internal object IgnoreStringAction11 : (String) -> Unit {
    override fun invoke(current: String) {
    }
}
