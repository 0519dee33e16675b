/*
 * Internal singleton string callback that ignores its argument and returns Unit.
 */
package android.app

internal object NoOpStringAction2 : (String) -> Unit
{
    override fun invoke(value: String) = Unit
}
