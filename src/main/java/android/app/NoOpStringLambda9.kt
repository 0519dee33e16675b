package android.app

/**
 * Stateless callback that ignores its String, for places that require a handler.
 */
object NoOpStringLambda : (String) -> Unit {
    override fun invoke(it: String) {}
}
