package android.app

/**
 * Shared callback that does nothing, for places needing a non-null action.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
