/*
 * Renders the disbursement history screen from a Resource state passed to a. Loading shows the
 * spinner. Success hides it, toggles the empty view by list size and installs a new adapter wired
 * to the fragment's click actions and master data. Error hides the spinner, shows the empty view
 * and raises an alert whose confirm runs a refresh.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loandisbursementhistory.LoanDisbursementHistoryFragment

class LoanDisbursementHistoryStateObserver(
    val fragment: LoanDisbursementHistoryFragment
) : xg<Any> {

    override fun a(resultResponse: Any) {
        // A non-Resource argument throws ClassCastException here; Resource subclasses other than
        // the three handled fall to else and change nothing.
        when (val resultResponse = resultResponse as Resource<*>) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }

            is Resource.Success<*> -> {
                fragment.binding.loading.toGone()
                // An empty list still reaches the adapter below, so an earlier list is replaced by
                // an empty one while the empty view shows.
                if ((resultResponse.data as List<*>).isEmpty()) {
                    fragment.binding.empty.toVisible()
                } else {
                    fragment.binding.empty.toGone()
                }
                (resultResponse.data as List<*>).also {list ->
                    fragment.binding.list.adapter = LoanDisbursementHistoryAdapter().apply {
                        onItemClick = LoanDisbursementHistoryDetailAction(fragment)
                        onDownloadClick = DisbursementHistoryClickHandler(fragment)
                        onPaymentClick = DocumentDownloadAction(fragment)
                        // These master data lists are looked up by code on every Success and
                        // handed to the new adapter.
                        educationLevels = fragment.masterData.getItems("EDUCATION_SUB_LEVEL")
                        semesters = fragment.masterData.getItems("CLASS_YEAR")
                        statuses = fragment.masterData.getItems("LOAN_APP_STATUS")
                        // Generic types are erased, so this cast does not check element types at
                        // runtime.
                        setItems(list as List<DisbursementHistoryItem>)
                    }
                }
            }

            is Resource.Error -> {
                fragment.binding.loading.toGone()
                fragment.binding.empty.toVisible()
                val error = resultResponse.throwable.toError()
                fragment.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = DisbursementHistoryRefreshAction(fragment)
                )
            }
            else -> Unit
        }
    }
}
