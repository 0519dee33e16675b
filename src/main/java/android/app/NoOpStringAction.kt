package android.app

/**
 * Shared callback that accepts a string and ignores it.
 * Callback that ignores the given string
 * Callback that ignores its string, for callers needing a (String) -> Unit.
 */
object NoOpStringAction : (String) -> Unit {
    /**
     * Fills a required string callback when no handling is needed.
     */
    override operator fun invoke(input: String) { }
}
