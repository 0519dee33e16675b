package android.app

/**
 * Callback that ignores the given string
 */
object NoOpStringAction : ((String) -> Unit) {
    /**
     * Fills a required string callback when no handling is needed.
     */
    override fun invoke(it: String) {}
}
