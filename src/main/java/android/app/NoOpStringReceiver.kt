/*
 * Singleton string handler whose invoke discards its argument and returns at once.
 */
package android.app

object NoOpStringReceiver : (String) -> Unit {
    override fun invoke(s: String) { }
}
