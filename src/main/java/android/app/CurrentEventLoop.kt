/*
 * Gives each thread its own event loop, created on first request and cached thread-locally.
 */
package android.app

object CurrentEventLoop {
    @JvmField
    val eventLoops = ThreadLocal<TaskEventLoop>()

    @JvmStatic
    fun currentEventLoop(): TaskEventLoop = eventLoops.get() ?: ThreadCoroutineContext(Thread.currentThread()).also {
        eventLoops.set(it)
    }
}
