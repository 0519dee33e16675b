package android.app

/**
 * Shared stateless no-op callback; invoking it has no effect.
 * Shared callback that does nothing, for places needing a non-null action.
 */
object NoOpAction : () -> Unit
{
    override fun invoke() = Unit
}
