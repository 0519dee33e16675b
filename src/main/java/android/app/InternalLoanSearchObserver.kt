/*
 * Turns loan search results into loading, alert and navigation actions on the first internal loan
 * search step fragment. Loading shows a spinner. Success puts a non-empty result list on the
 * fragment's view model and opens the result screen only while a search is pending. An error
 * becomes an alert.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.internal.internalloansearch.InternalLoanSearchStep1Fragment
import th.or.studentloan.app.R

class InternalLoanSearchObserver(private val fragment: InternalLoanSearchStep1Fragment) : ValueObserver<Resource<*>> {

    override fun accept(t: Resource<*>?) {
        fragment.apply {
            // A null value is ignored, so the loading indicator stays as it was.
            t?.let {
                when (it) {
                    is Resource.Loading -> showLoading()

                    is Resource.Success -> {
                        dismissLoading()

                        // Success data must be an InternalLoanSearch; any other payload throws
                        // ClassCastException here.
                        val dataList = (it.data as InternalLoanSearch).dataList

                        if (dataList != null && dataList.isNotEmpty()) {
                            viewModel.dataList = dataList
                            // The flag is cleared before navigating, so a repeated success stores
                            // the list again but does not navigate a second time.
                            if (hasPendingSearch) {
                                hasPendingSearch = false
                                navigate(R.id.actionToInternalSearchStepResultFragment)
                            }
                        } else {
                            // A null or empty list shows an alert with an empty title and leaves
                            // the view model's list unchanged.
                            showAlert("", "ไม่พบข้อมูล") {}
                        }
                    }

                    is Resource.Error -> {
                        dismissLoading()
                        val error: DslException = it.throwable.toError()
                        showAlert(error.resultCode, error.desc) {}
                    }
                }
            }
        }
    }

}
