package android.app

import java.util.Comparator

/**
 * compareValues orders by value and sorts a null value before any non-null one.
 */
class ComparatorByValue<T> : Comparator<DocumentGroup> {

    override fun compare(a: DocumentGroup, b: DocumentGroup): Int = compareValues(a.value, b.value)
}
