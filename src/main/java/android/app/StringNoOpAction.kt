/*
 * Singleton string callback that ignores its argument, for when no action is needed.
 */
package android.app

object StringNoOpAction : (String) -> Unit {
    override fun invoke(value: String) = Unit
}
