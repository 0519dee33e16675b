/*
 * A TaskQueue bound to one thread, which getThread returns.
 */
package android.app

internal class ThreadCoroutineContext(@JvmField val thread: Thread) : TaskQueue() {
    override fun getThread(): Thread = thread
}
