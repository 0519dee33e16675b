/*
 * On each Unit event, opens a YearFilterBottomSheet for TransactionHistoryFragment, prefilled with
 * the fragment's selected year and a list of years, and routes the chosen year back to the
 * fragment through TransactionSearchFilter.
 */
package android.app

import com.valdenia.dsl.core.extension.toDisplayYearBe
import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment
import io.reactivex.functions.Consumer

class YearFilterConsumer(private val fragment: TransactionHistoryFragment) : Consumer<Unit> {
    override fun accept(t: Unit) {
        YearFilterBottomSheet().apply {
            onYearSelected = TransactionSearchFilter(fragment)
            selectedYear = fragment.selectedYear
            val years = mutableListOf<String>()
            // The show-all-years option always comes first, so the list has one more entry than
            // fragment.years; two fragment years give three entries.
            years.add("แสดงทุกปี")
            fragment.years.forEach {
                // Each year is formatted for display by toDisplayYearBe, keeping the order of
                // fragment.years.
                years.add(it.toDisplayYearBe())
            }
            this.years = years
        }.Q0(fragment.q(), null)
    }
}
