/*
 * Orders QuestionAnswer items by ascending questionOrder, comparing with Kotlin's compareValues.
 */
package android.app

import java.util.Comparator

class ValueComparator<T> : Comparator<QuestionAnswer> {

    override fun compare(a: QuestionAnswer, b: QuestionAnswer): Int = compareValues(
        a.questionOrder,
        b.questionOrder
    )

}
