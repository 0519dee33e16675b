/*
 * Another shared do-nothing (String) -> Unit that ignores every value passed in.
 */
package android.app

object NoOpStringHandler3 : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally empty
    }
}
