/*
 * String callback that ignores its argument, for places that require a handler.
 */
package android.app

object StringNoOpHandler : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
