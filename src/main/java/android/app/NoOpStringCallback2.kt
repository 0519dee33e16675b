/*
 * Shared do-nothing callback for places that require a (String) -> Unit.
 */
package android.app

object NoOpStringCallback2 : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally empty
    }
}
