/*
 * Event loop tied to a thread that subclasses supply; delayed tasks go to
 * FallbackEventLoop.instance by default.
 */
package android.app

abstract class ThreadBoundDispatcher : TaskEventLoop() {
    abstract val thread: Thread

    open fun scheduleDelayed(delayNs: Long, task: ScheduledEventLoop.HeapNode) {
        FallbackEventLoop.instance.schedule(delayNs, task)
    }
}
