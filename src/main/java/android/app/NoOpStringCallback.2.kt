package android.app

/**
 * This callback ignores its string. Being private, it is visible only in this file.
 */
private val NoOpStringCallback: (String) -> Unit = {}
