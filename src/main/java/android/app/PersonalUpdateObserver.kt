package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansubmitpersonal.LoanSubmitAcademyFragment

/** The borrower part's update as the academy step sees it: loading while it runs, an alert if it fails. */
class PersonalUpdateObserver(private val fragment: LoanSubmitAcademyFragment) : xg<Resource<LoanAppPersonalInfo>> {
    override fun a(t: Resource<LoanAppPersonalInfo>) {
        when (t) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> fragment.dismissLoading()
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = t.throwable.toError()
                fragment.showAlert(error.resultCode, error.desc) {}
            }
        }
    }
}
