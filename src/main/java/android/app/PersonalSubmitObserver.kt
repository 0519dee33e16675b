/*
 * Drives the personal-details submit step from a Resource. It shows a loading indicator while the
 * request runs, navigates along nextToLoanSubmitParent on success, and shows an alert on error.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitPersonalFragment
import th.or.studentloan.app.R

class PersonalSubmitObserver(val fragment: LoanSubmitPersonalFragment) : StateObserver<Resource<Any>> {
    override fun onStateChanged(resource: Resource<Any>) {
        resource?.apply {
            when {
                this is Resource.Loading -> fragment.showLoading()
                this is Resource.Success -> {
                    fragment.dismissLoading()
                    fragment.navigateTo(R.id.nextToLoanSubmitParent)
                }
                // Loading is dismissed in both outcome branches, before navigating or alerting.
                this is Resource.Error -> {
                    fragment.dismissLoading()

                    with(throwable.toError()) {
                        // A null description is shown as an empty string, and the alert's callback
                        // does nothing.
                        fragment.showAlert(resultCode, description ?: "") {  }
                    }
                }
            }
        }
    }
}
