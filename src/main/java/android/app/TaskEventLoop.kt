/*
 * Queues dispatched tasks in a ring buffer and runs them one at a time in FIFO order, with a use
 * counter that decides when to call shutdown. enqueueTask appends and grows the buffer, and
 * processNextTask removes the head and runs it. incrementUseCount and decrementUseCount must be
 * paired with the same flag. Nothing here is synchronized or volatile.
 */
package android.app

internal abstract class TaskEventLoop : ContinuationInterceptorBase() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A confined use adds 1 and an unconfined use adds 1 shl 32, so both counts share one Long.
     */
    private var useCount = 0L
    /**
     * Set by any confined use and never cleared, so from then on shutdown runs each time the count
     * drops to zero or below.
     */
    private var shutdownRequested = false
    /**
     * Created lazily on the first enqueue.
     */
    private var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    fun enqueueTask(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // The mask wrap assumes the array size is a power of two; doubling keeps it that way.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Ring buffer is full: double it and lay the elements out from index 0.
        if (queue.tail == head) {
            val size = elements.size
            // With size 4 and head 2, old slots 2 and 3 move to 0 and 1, and old slots 0 and 1
            // move to 2 and 3; then head is 0 and tail is 4.
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            elements.copyInto(newElements, destinationOffset = size - head, endIndex = head)
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        useCount += delta(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    /**
     * True once at least one unconfined use is counted, since that alone brings the count to 1 shl
     * 32.
     */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    /**
     * Runs at most one queued task; it returns 0 if one ran, and Long.MAX_VALUE if the queue was
     * empty or not created yet.
     */
    open fun nextTime(): Long {
        if (!processNextTask()) return Long.MAX_VALUE
        return 0L
    }

    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var task: DispatchedTask<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clears the slot so the array stops referencing the task; head is advanced before
            // run, so a task that throws is still dequeued.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as DispatchedTask<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    fun decrementUseCount(unconfined: Boolean) {
        useCount -= delta(unconfined)
        // Acts only when the count reaches zero or below.
        if (useCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    // Unconfined uses are counted in the upper 32 bits.
    private fun delta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    /**
     * Hook for subclasses; it does nothing here.
     */
    open fun shutdown() {}
}
