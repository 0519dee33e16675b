package android.app

/**
 * Provide no operation lambda expression
 */
val NoOpStringAction11: (String) -> Unit = { _ -> }
