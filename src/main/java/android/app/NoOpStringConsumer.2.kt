package android.app

/**
 * Callback that takes any String and does nothing with it.
 */
internal object NoOpStringConsumer : (String) -> Unit {
    override operator fun invoke(text: String) { /* no-op */ }
}
