/*
 * Drives the transaction history screen from a Resource state. Loading shows the spinner and
 * header and hides the list and empty state. Success shows the content and stores the transactions
 * and years from a TransactionHistoryResult. Error hides everything, including the header, and
 * shows only the retry control.
 */
package android.app

import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.paymenthistory.TransactionHistoryFragment

/**
 * Observer for the transaction history result.
 */
class TransactionHistoryObserver4(private val fragment: TransactionHistoryFragment) :
    xg<Any> {

    /**
     * Handle change of transaction history.
     */
    override fun a(it: Any?) {
        // Values that are not Resource states match no branch and are ignored.
        when (it) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
                fragment.hideEmptyState()
                fragment.hideList()
                fragment.showHeader()
            }
            is Resource.Success -> {
                fragment.showContent()
                // Success data must be a TransactionHistoryResult, or the cast throws.
                fragment.updateTransactions((it.data as TransactionHistoryResult).transactions)
                fragment.years = (it.data as TransactionHistoryResult).years
            }
            is Resource.Error -> {
                fragment.hideEmptyState()
                fragment.hideLoading()
                fragment.hideList()
                fragment.binding.containerHeader.toGone()
                fragment.binding.retry.toVisible()
            }
        }
    }
}
