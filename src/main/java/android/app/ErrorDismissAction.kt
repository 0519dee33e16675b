/*
 * A String callback that ignores its argument and does nothing.
 */
package android.app

object ErrorDismissAction : (String) -> Unit {
    override fun invoke(value: String) {
        // no-op
    }
}
