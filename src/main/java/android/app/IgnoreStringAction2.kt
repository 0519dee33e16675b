/*
 * A string callback that discards every value it receives without effect.
 */
package android.app

internal object IgnoreStringAction2 : (String) -> Unit {
    override fun invoke(it: String) {
        // ignore
    }
}
