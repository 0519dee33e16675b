package android.app

/**
 * Shared callback that ignores its string argument. One instance serves every caller.
 * Shared callback for string input that does nothing.
 * Stateless callback that ignores its String, for places that require a handler.
 */
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(it: String) {
    }

}
