/*
 * A callback that accepts a string and ignores it.
 */
package android.app

object NoOpStringCallback6 : (String) -> Unit {
    override fun invoke(s: String) {
        // no op
    }
}
