/*
 * Contract for holders that carry an index and an optional BinaryHeap item.
 */
package android.app

interface IndexedItemHolder {

    val index: Int

    fun setIndex(index: Int)

    fun setItem(item: BinaryHeap<*>?)

    fun getItem(): BinaryHeap<*>?
}
