/*
 * Lock-free queue that stores its items in a chain of LockFreeQueue2 cores, starting with one of
 * capacity 8. Each operation reads the current core from _cur and retries in a loop. When a core
 * cannot serve the call, the operation uses CURRENT_UPDATER to CAS _cur to cur.next() and tries
 * again. A failed CAS only means another thread has already moved _cur, so the loop re-reads it.
 */
package android.app

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E: Any>(singleConsumer: Boolean) {
    @Volatile
    private var _cur: Any = LockFreeQueue2<E>(8, singleConsumer)

    fun offer(element: E): Boolean {
        while (true) {
            val cur = _cur as LockFreeQueue2<E>
            when (cur.offer(element)) {
                0 -> return true
                // current core cannot take the element: move on to the next core and retry
                1 -> CURRENT_UPDATER.compareAndSet(this, cur, cur.next())
                // Result 2 ends the attempt and reports that the element was not added.
                2 -> return false
            }
        }
    }

    fun close() {
        while (true) {
            val cur = _cur as LockFreeQueue2<E>
            if (cur.close()) return
            CURRENT_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    fun size(): Int =
        (_cur as LockFreeQueue2<E>).size()

    fun poll(): E? {
        while (true) {
            val cur = _cur as LockFreeQueue2<E>
            @Suppress("UNCHECKED_CAST")
            val result = cur.poll() as E?
            if (result !== LockFreeQueue2.REMOVED_FROZEN) return result
            CURRENT_UPDATER.compareAndSet(this, cur, cur.next())
        }
    }

    companion object {
        @JvmField
        val CURRENT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java, Any::class.java, "_cur")
    }
}
