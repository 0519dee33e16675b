/*
 * Singleton string callback that accepts any text and does nothing with it.
 */
package android.app

object StringIgnoreAction : (String) -> Unit{
    override fun invoke(p1: String) {
    }
}
