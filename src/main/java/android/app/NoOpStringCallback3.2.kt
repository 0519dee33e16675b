package android.app

/**
 * This is a file-private callback that discards the string it receives.
 */
private val NoOpStringCallback: (String) -> Unit = {}
