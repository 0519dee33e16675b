/*
 * Applies a chosen year to the account history fragment by storing it, showing it in the year
 * label, and reloading the history.
 */
package android.app

import com.valdenia.dsl.presentation.accounthistory.AccountHistoryFragment

class AccountHistorySearchHandler(val fragment: AccountHistoryFragment) : ((String) -> Unit) {

    override fun invoke(toString: String) {
        // The parameter holds the selected year text, despite its name.
        fragment.selectedYear = toString
        fragment.binding.tvSelectedYear.text = toString
        fragment.loadAccountHistory()
    }
}
