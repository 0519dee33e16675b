/*
 * Sorts DocumentGroup items in ascending order of their order field.
 */
package android.app

class ByFieldComparator<T> : Comparator<DocumentGroup> {
    override fun compare(first: DocumentGroup, second: DocumentGroup): Int {
        return compareValues(first.order, second.order)
    }
}
