package android.app

/**
 * Shared no-op callback. The string argument is always discarded.
 * A stateless handler for string callbacks where nothing should happen, so one shared object is
 * enough.
 */
object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(it: String) = Unit
}
