/*
 * Renders loan history states on the fragment: Loading shows the spinner, Success hides it and
 * fills the list, Error hides it and shows an alert. Success and Error both stop the
 * pull-to-refresh indicator. On success the adapter gets statuses from the master data group
 * LOAN_APP_STATUS and the fragment's detail and payment-history handlers.
 */
package android.app

import androidx.lifecycle.Observer

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loanhistory.LoanHistoryFragment

import th.or.studentloan.app.R

class LoanHistoryStateObserver(private val fragment: LoanHistoryFragment) :
        Observer<Resource<LoanAppPage>?> {
    override fun onChanged(it: Resource<LoanAppPage>?) {
        when (it) {
            is Resource.Loading -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                fragment.binding.refreshLayout.isRefreshing = false
                val content = it.data.content
                // A new adapter is built on every success and replaces the one already on the
                // list.
                val adapter = LoanHistoryAdapter()
                adapter.loanStatuses = fragment.masterDataViewModel.getMasterByGroup("LOAN_APP_STATUS")
                adapter.onItemClick = fragment::openLoanDetials
                adapter.onPaymentClick = fragment::openPaymentHistory
                fragment.binding.list.adapter = adapter
                // Only loans with a non-null, non-empty appNo are listed; e.g. of three loans with
                // appNo null, "" and "A1", one row remains.
                val items = content.filter { loan -> (loan.appNo != null && loan.appNo!!.length > 0) }
                adapter.setItems(items)

                // The empty view is chosen on the filtered list, so content holding only blank
                // appNo values still shows the empty message.
                if (items.isEmpty()) {
                    fragment.binding.empty.toVisible()
                    fragment.binding.empty.emptyMessage.text =
                            fragment.getString(R.string.loan_history_empty)

                } else {
                    fragment.binding.empty.toGone()
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                fragment.binding.refreshLayout.isRefreshing = false
                val exception = it.throwable.toError()
                fragment.showAlert(exception.resultCode, exception.description ?: "", onConfirm = {})
            }
            else -> return
        }
    }
}
