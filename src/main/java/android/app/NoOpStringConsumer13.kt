package android.app

/**
 * No-op consumer for strings.
 */
val NoOpStringConsumer13: (String) -> Unit = { _: String -> }
