package android.app

/**
 * Discards its string; use where no reaction is needed.
 */
class EmptyStringCallback3 : (String) -> Unit {
    override fun invoke(value: String) {
        // Ignores the given value.
    }
}
