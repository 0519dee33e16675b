package android.app

/**
 * Shared no-op callback. The string argument is always discarded.
 */
object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) = Unit
}
