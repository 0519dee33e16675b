/*
 * Shared string callback that accepts a value and ignores it.
 */
package android.app

val dismiss: (String) -> Unit = { _ -> }
