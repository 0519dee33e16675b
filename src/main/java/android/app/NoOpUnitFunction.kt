/*
 * A no-argument function that does nothing, for callers that need one.
 */
package android.app

val NoOpUnitFunction: () -> Unit = {}
