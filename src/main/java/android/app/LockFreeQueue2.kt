/*
 * A bounded multi-producer queue over a ring of capacity slots. Its head, tail and two flags share
 * one Long that is changed only by compare-and-set through STATE_UPDATER. addLast claims a slot by
 * advancing tail and then stores the element, and removeFirstOrNull reads the head slot and
 * advances head. When a caller gets ADD_FULL it can call next(), which freezes this queue, copies
 * the live slots into one of twice the capacity and links it through _next. A frozen queue answers
 * adds with ADD_FULL and removes with REMOVE_FROZEN, so callers move to next(). close sets a flag
 * after which adds return ADD_CLOSED.
 */
package android.app

import java.util.concurrent.atomic.AtomicLongFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class LockFreeQueue2<E>(@JvmField val capacity: Int, @JvmField val singleConsumer: Boolean) {

    /**
     * The mask maps a 30-bit counter to a slot. For example, capacity 8 gives mask 7, so counter
     * 13 lands in slot 5.
     */
    @JvmField
    val mask = capacity - 1

    @Volatile
    private var _next: Any? = null

    // bits 0..29: head, bits 30..59: tail, bit 60: frozen, bit 61: closed
    @Volatile
    private var _state = 0L

    @JvmField
    var array = AtomicReferenceArray<Any?>(capacity)

    init {
        // Together these checks require a power-of-two capacity of at most 2^30. For example,
        // capacity 6 has mask 5, and 6 and 5 = 4, so it fails.
        check(mask <= MAX_CAPACITY_MASK)
        check(capacity and mask == 0)
    }

    fun addLast(element: E): Int {
        while (true) {
            val state = _state
            // frozen or closed
            if (state and (FROZEN_MASK or ADD_CLOSED_MASK) != 0L) {
                return if (state and ADD_CLOSED_MASK != 0L) ADD_CLOSED else ADD_FULL
            }
            // Head and tail are counters that wrap at MAX_CAPACITY_MASK, not slot numbers; the
            // mask turns them into slots.
            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
            // The full test below keeps two slots free. With capacity 8 and head 0, a tail of 6
            // already counts as full, so at most capacity - 2 elements are held.
            val mask = this.mask
            // isFull?
            if (((tail + 2) and mask) == (head and mask)) return ADD_FULL
            // With several consumers, the tail slot may still hold an element that a consumer has
            // claimed but not yet nulled, because removal nulls the slot only after its head CAS.
            if (!singleConsumer && array.get(tail and mask) != null) {
                val capacity = this.capacity
                // a slow consumer still holds the slot; spin only on large, less than half full queues
                if (capacity >= 1024 && ((tail - head) and MAX_CAPACITY_MASK) <= (capacity shr 1)) {
                    continue
                }
                return ADD_FULL
            }
            // The tail is claimed first and the element stored after it, so a consumer can briefly
            // see the claimed slot as null.
            val newTail = (tail + 1) and MAX_CAPACITY_MASK
            if (STATE_UPDATER.compareAndSet(this, state, (state and TAIL_MASK.inv()) or (newTail.toLong() shl TAIL_SHIFT))) {
                array.set(tail and mask, element)
                // the queue may have been frozen meanwhile: also fill the reserved slot of the next queues
                var queue: LockFreeQueue2<E>? = this
                // Each frozen copy made by next() holds an EmptySlot tagged with this tail for the
                // claimed slot. The element replaces it only when the tag matches; otherwise the
                // walk stops.
                while (queue!!._state and FROZEN_MASK != 0L) {
                    queue = queue.next()
                    val slot = queue.array.get(queue.mask and tail)
                    if (slot is EmptySlot && slot.index == tail) {
                        queue.array.set(queue.mask and tail, element)
                    } else {
                        queue = null
                    }
                    if (queue == null) break
                }
                return ADD_SUCCESS
            }
        }
    }

    /**
     * Returns true if the queue is already closed or becomes closed here, and false if it was
     * frozen first.
     */
    fun close(): Boolean {
        while (true) {
            val state = _state
            if (state and ADD_CLOSED_MASK != 0L) return true
            if (state and FROZEN_MASK != 0L) return false
            if (STATE_UPDATER.compareAndSet(this, state, state or ADD_CLOSED_MASK)) return true
        }
    }

    /**
     * Masking the difference handles wraparound. For example, tail 2 and head 1073741822 give (2 -
     * 1073741822) and (2^30 - 1) = 4.
     */
    fun size(): Int {
        val state = _state
        return (((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
                - ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()) and MAX_CAPACITY_MASK
    }

    fun isEmpty(): Boolean {
        val state = _state
        return ((state and HEAD_MASK) shr HEAD_SHIFT).toInt() == ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
    }

    /**
     * Freezes this queue if it is not yet frozen, then returns its single successor, building one
     * when none exists. After a lost CAS the loop retries, so every caller gets the same _next.
     */
    fun next(): LockFreeQueue2<E> {
        while (true) {
            var state = _state
            if (state and FROZEN_MASK == 0L) {
                val frozenState = state or FROZEN_MASK
                if (!STATE_UPDATER.compareAndSet(this, state, frozenState)) {
                    continue
                }
                state = frozenState
            }
            while (true) {
                val next = _next as LockFreeQueue2<E>?
                if (next != null) {
                    return next
                }
                val newQueue = LockFreeQueue2<E>(capacity * 2, singleConsumer)
                // Elements are copied from head to tail at the same counter values, so the larger
                // queue keeps head and tail unchanged and only their slot numbers differ.
                var index = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
                val tail = ((state and TAIL_MASK) shr TAIL_SHIFT).toInt()
                while (true) {
                    val mask = this.mask
                    val slot = index and mask
                    if (slot == (mask and tail)) {
                        break
                    }
                    // slots reserved but not yet filled are copied as placeholders
                    var el = array.get(slot)
                    if (el == null) {
                        el = EmptySlot(index)
                    }
                    newQueue.array.set(newQueue.mask and index, el)
                    index++
                }
                // The copy takes over head, tail and the closed bit but starts unfrozen.
                newQueue._state = state and FROZEN_MASK.inv()
                // Only one candidate wins this CAS. Losers drop theirs, and the loop then returns
                // the winner.
                NEXT_UPDATER.compareAndSet(this, null, newQueue)
            }
        }
    }

    /**
     * Returns the element, or null when the queue is empty or the head slot is not yet usable, or
     * REMOVE_FROZEN to tell the caller to switch to next().
     */
    fun removeFirstOrNull(): Any? {
        while (true) {
            val state = _state
            if (state and FROZEN_MASK != 0L) return REMOVE_FROZEN
            val head = ((state and HEAD_MASK) shr HEAD_SHIFT).toInt()
            val mask = this.mask
            val headIndex = mask and head
            // isEmpty?
            if ((((state and TAIL_MASK) shr TAIL_SHIFT).toInt() and mask) == headIndex) return null
            val el = array.get(headIndex)
            if (el == null) {
                // element is being added but not stored yet
                if (singleConsumer) return null
                continue
            }
            // An EmptySlot is the placeholder next() copies for a slot that was claimed but not
            // yet filled, so it is treated as empty.
            if (el is EmptySlot) return null
            val newHead = ((head + 1) and MAX_CAPACITY_MASK).toLong() shl HEAD_SHIFT
            if (STATE_UPDATER.compareAndSet(this, state, (state and HEAD_MASK.inv()) or newHead)) {
                // The slot is cleared only after the head CAS, so a multi-consumer addLast sees it
                // as busy until this point.
                array.set(this.mask and head, null)
                return el
            }
            // With one consumer, a failed CAS means only an add or a freeze changed the state. The
            // element already read still belongs to this consumer, so head is advanced here or in
            // the first unfrozen successor.
            if (singleConsumer) {
                // a single consumer takes the element anyway, following the queue into its next copies
                var queue: LockFreeQueue2<E>? = this
                while (true) {
                    val queueState = queue!!._state
                    val queueHead = ((queueState and HEAD_MASK) shr HEAD_SHIFT).toInt()
                    if (queueState and FROZEN_MASK != 0L) {
                        queue = queue.next()
                    } else {
                        if (!STATE_UPDATER.compareAndSet(queue, queueState, (queueState and HEAD_MASK.inv()) or newHead)) {
                            continue
                        }
                        queue.array.set(queue.mask and queueHead, null)
                        queue = null
                    }
                    if (queue == null) return el
                }
            }
        }
    }

    companion object {
        @JvmField
        val REMOVE_FROZEN = AngleBracketSymbol("REMOVE_FROZEN")

        @JvmField
        val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue2::class.java, Any::class.java, "_next")

        @JvmField
        val STATE_UPDATER = AtomicLongFieldUpdater.newUpdater(LockFreeQueue2::class.java, "_state")

        /**
         * Return codes of addLast.
         */
        private const val ADD_SUCCESS = 0
        private const val ADD_FULL = 1
        private const val ADD_CLOSED = 2

        /**
         * Largest counter value; head and tail wrap at 2^30.
         */
        private const val MAX_CAPACITY_MASK = (1 shl 30) - 1

        private const val HEAD_MASK: Long = (1L shl 30) - 1
        private const val HEAD_SHIFT = 0

        private const val TAIL_MASK = (1L shl 30) - 1 shl 30
        private const val TAIL_SHIFT = 30

        private const val FROZEN_SHIFT = 60
        private const val FROZEN_MASK = 1L shl FROZEN_SHIFT
        private const val ADD_CLOSED_SHIFT = 61
        private const val ADD_CLOSED_MASK = 1L shl ADD_CLOSED_SHIFT
    }

    /**
     * Placeholder that next() leaves for a claimed slot. index is the tail counter the add used,
     * and it is checked before the element replaces the placeholder.
     */
    class EmptySlot(@JvmField val index: Int)
}
