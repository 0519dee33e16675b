/*
 * Sorts DocumentSection items ascending by value; compareValues puts nulls first.
 */
package android.app

import java.util.Comparator

class ComparatorByValue : Comparator<DocumentSection> {

    override fun compare(a: DocumentSection, b: DocumentSection): Int = compareValues(a.value, b.value)
}
