/*
 * A singleton string callback whose invoke ignores the value and does nothing.
 */
package android.app

internal object NoOpStringAction13 : (String) -> Unit {
    override fun invoke(updated: String) {
    }
}
