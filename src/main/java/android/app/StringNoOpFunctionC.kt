/*
 * Provides a third singleton string callback whose invoke discards its argument and does nothing.
 */
package android.app

object StringNoOpFunctionC : (String) -> Unit {
    override fun invoke(value: String) {}
}
