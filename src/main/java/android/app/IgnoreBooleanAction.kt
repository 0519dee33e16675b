/*
 * A (Boolean) -> Unit function that ignores its argument and does nothing.
 */
package android.app

internal object IgnoreBooleanAction : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
