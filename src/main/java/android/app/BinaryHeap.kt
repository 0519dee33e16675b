package android.app

import java.util.Arrays

open class BinaryHeap<T : IndexedItemHolder> where T : Comparable<T> {

    var items: Array<T?>? = null

    @Volatile
    private var _size = 0

    /**
     * Add [item] to heap and sorting by sift up
     */
    fun add(item: T) {
        // Links the item back to this heap; removeAt clears the link and sets index to -1.
        item.item = this
        // 1. Add item to last leaf
        if (items == null) {
            items = arrayOfNulls<IndexedItemHolder?>(4) as Array<T?>?
        } else if (_size >= items!!.size) {
            // Capacity doubles when full, e.g. 4, then 8, then 16 slots.
            items = Arrays.copyOf(items, _size * 2)
        }
        items!![_size++] = item
        // Each holder records its slot so removeAt can be called with it directly.
        item.index = _size - 1

        // 2. Swap value up while it is smaller than its parent
        siftUp(index = _size - 1)
    }

    /**
     * Return the root item without removing it
     */
    fun peek(): T? {
        return items?.get(0)
    }

    /**
     * Return true when heap is empty, false otherwise
     */
    fun isEmpty(): Boolean = _size == 0

    /**
     * Remove item at [index] and restore the heap invariant
     */
    fun removeAt(index: Int): T {
        val items = items!!
        _size--
        var i = index
        // Decide to sift up or down
        if (i < _size) {
            // The last item fills the vacated slot, keeping the array contiguous; the removed item
            // ends at _size.
            swap(i, _size)
            val p = (i - 1) / 2 // if not root and new item < parent, swap with parent
            if (i > 0 && items[i]!! < items[p]!!) {
                swap(i, p)
                siftUp(p)
            } else {
                var c = i * 2 + 1
                while (c < _size) {
                    val c2 = c + 1
                    if (c2 < _size && items[c2]!! < items[c]!!) c = c2
                    // Stops once the moved item is no larger than its smaller child.
                    if (items[i]!! <= items[c]!!) break
                    swap(i, c)
                    i = c
                    c = 2 * i + 1
                }
            }
        }
        val result = items[_size]!!
        result.item = null
        result.index = -1
        items[_size] = null
        return result
    }

    /**
     * Remove and return the root item, or null when the heap is empty
     */
    @Synchronized
    fun poll(): T? {
        return if (_size > 0) {
            removeAt(0)
        } else {
            null
        }
    }

    fun siftUp(index: Int) {
        val items = items!!
        var i = index
        while (i > 0) {
            val p = (i - 1) / 2
            if (items[p]!! <= items[i]!!) break
            swap(i, p)
            i = p
        }
    }

    fun swap(i: Int, j: Int) {
        val items = items!!
        val it = items[j]!!
        items[j] = items[i]
        items[i] = it
        // Keeps every holder's index equal to its array slot after each swap.
        items[j]!!.index = j
        items[i]!!.index = i
    }
}
