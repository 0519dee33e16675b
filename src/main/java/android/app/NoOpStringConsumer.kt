package android.app

/**
 * Single shared instance; any string passed in is discarded.
 * Callback that takes any String and does nothing with it.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
