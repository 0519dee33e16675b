/*
 * A string consumer that does nothing, for callers that need one.
 */
package android.app

val NoOpStringConsumer15: (String) -> Unit = {}
