/*
 * Callback that accepts a message string and ignores it.
 */
package android.app

object EmptyStringHandler3 : (String) -> Unit{
    override fun invoke(message: String) {}
}
