/*
 * Singleton string callback whose invoke accepts any value and does nothing.
 */
package android.app

internal object NoOpStringHandler6 : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
