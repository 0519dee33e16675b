/*
 * A singleton string callback that accepts any value and ignores it.
 */
package android.app

object IgnoreStringAction7 : (String) -> Unit {
    override fun invoke(value: String) {
        // ignore
    }
}
