/*
 * Holds a private string callback that ignores its argument.
 */
package android.app

private val NoOpStringCallback: (String) -> Unit = {}
