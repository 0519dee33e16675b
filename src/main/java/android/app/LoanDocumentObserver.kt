/*
 * For each loan application ID emitted, asks the fragment's loan app view model to fetch that
 * application.
 */
package android.app

import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class LoanDocumentObserver(val fragment: LoanDocumentUploadFragment) : androidx.lifecycle.Observer<String> {
    override fun onChanged(loanAppId: String) {
        fragment.loanAppViewModel.fetchLoanApp(loanAppId)
    }
}
