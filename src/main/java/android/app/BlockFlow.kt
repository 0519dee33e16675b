/*
 * Wraps a suspending block with a cy5 receiver as a CoroutineCallExecutor.
 */
package android.app

class BlockFlow<T>(val block: suspend cy5<T>.() -> Unit) : CoroutineCallExecutor<T>()
