package android.app

import com.valdenia.dsl.core.extension.Action
import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.showNotify
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment
import th.or.studentloan.app.R

/**
 * The signer's profile read again (the edit-profile link of step 1): the loader, then a notice of
 * success and the disbursement document made again with the profile as it is now, or the error.
 */
class SignDisbursementUnitObserver(private val fragment: LoanSignDisbursementStep1Fragment) : androidx.lifecycle.Observer<Resource<Unit>> {
    override fun onChanged(value: Resource<Unit>) {
        when (value) {
            is Resource.Loading -> fragment.showLoading()
            is Resource.Success -> {
                fragment.dismissLoading()
                fragment.showNotify(message = fragment.getString(R.string.loan_edit_profile_success), action = Action.SUCCESS)
                with(fragment.signDisbursementViewModel) {
                    fragment.loanDocumentGenerateViewModel.generateDocument(getIdOrEmpty(), getNameOrEmpty(), "loan_disbursement")
                }
            }
            is Resource.Error -> {
                fragment.dismissLoading()
                val error = value.throwable.toError()
                fragment.showNotify(message = error.desc, action = Action.ERROR, code = error.resultCode)
            }
        }
    }
}
