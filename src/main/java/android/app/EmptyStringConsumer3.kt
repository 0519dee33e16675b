package android.app

/**
 * Passed where a (String) -> Unit is required; the value is discarded.
 */
internal object EmptyStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // do nothing
    }
}
