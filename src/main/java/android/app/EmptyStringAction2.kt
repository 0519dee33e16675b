/*
 * Shared no-op callback that accepts a string and ignores it.
 */
package android.app

object EmptyStringAction2 : (String) -> Unit {
    override fun invoke(e: String) {}
}
