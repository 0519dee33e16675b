package android.app

/**
 * Single shared instance; any string passed in is discarded.
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
