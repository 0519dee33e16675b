/*
 * A lock-free queue of timed runnables, created with backlogging turned off.
 */
package android.app

internal class SingleItemSource : LockFreeQueue<TimedRunnable>(shouldBacklog = false)
