package android.app

/**
 * This no-op string callback is file-private, so it does not clash with the others.
 */
private val NoOpStringCallback: (String) -> Unit = {}
