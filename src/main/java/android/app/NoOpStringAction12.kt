package android.app

/**
 * Callback that ignores its string, for callers needing a (String) -> Unit.
 */
object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) =
        Unit
}
