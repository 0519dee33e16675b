/*
 * Provides a singleton string callback that ignores its argument and does nothing.
 */
package android.app

object StringNoOpFunction : (String) -> Unit {
    override fun invoke(value: String) {}
}
