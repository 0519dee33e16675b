/*
 * Accepts a string and does nothing with it.
 */
package android.app

object IgnoreStringAction3 : (String) -> Unit {

    override fun invoke(value: String) {
    }
}
