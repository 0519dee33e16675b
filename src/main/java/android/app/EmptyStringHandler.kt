package android.app

/**
 * A no-op (String) -> Unit for places where a callback is required.
 */
class EmptyStringHandler : (String) -> Unit {
    override fun invoke(value: String) {
        // Ignores the given value.
    }
}
