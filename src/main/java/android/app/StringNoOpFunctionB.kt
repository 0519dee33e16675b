/*
 * Provides another singleton string callback that accepts any string and does nothing.
 */
package android.app

object StringNoOpFunctionB : (String) -> Unit {
    override fun invoke(value: String) {}
}
