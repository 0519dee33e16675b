/*
 * Applies a chosen year to the transaction history screen: it stores the year on the fragment,
 * shows it, and passes the matching transactions to updateTransactions.
 */
package android.app

import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment

class TransactionSearchFilter (
    private val fragment: TransactionHistoryFragment
) : (String) -> Unit {

    override fun invoke(year: String) {
        fragment.selectedYear = year
        fragment.binding.tvSelectedYear.text = year
        fragment.viewModel.transactions?.let { transactions ->

            val until = fragment.selectedYear
            // The fixed string literal selects every transaction. Any other value is compared with
            // paidYear + 543, so a paidYear of 2023 matches "2566".
            val filteredTransactions = if (fragment.selectedYear == "\u0e41\u0e2a\u0e14\u0e07\u0e17\u0e38\u0e01\u0e1b\u0e35") {
                transactions
            } else {
                transactions.filter { transaction ->
                    // The selected year is in the Buddhist Era
                    until == (transaction.paidYear + 543).toString()
                }
            }
            fragment.updateTransactions(filteredTransactions)
        } ?: run {
            fragment.updateTransactions(emptyList())
        }
    }
}
