package android.app

/**
 * Singleton string callback that ignores its argument and does nothing.
 */
object NoOpStringConsumer12 : (String) -> Unit { override fun invoke(value: String) {} }
