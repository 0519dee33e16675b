package android.app

/**
 * A (String) -> Unit callback that does nothing with its argument.
 */
object EmptyStringHandler2 : (String) -> Unit {

    override fun invoke(content: String) {
        // The value is ignored.
    }
}
