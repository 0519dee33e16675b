package android.app

/**
 * Another singleton string callback that accepts a value and does nothing.
 */
object NoOpStringConsumerAlt2 : (String) -> Unit { override fun invoke(value: String) {} }
