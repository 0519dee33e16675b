package android.app

/**
 * Shared stateless no-op callback; invoking it has no effect.
 */
object NoOpAction : () -> Unit
{
    override fun invoke() = Unit
}
