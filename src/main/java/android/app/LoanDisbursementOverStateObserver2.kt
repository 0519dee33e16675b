/*
 * Drives the disbursement confirm fragment from the save request's Resource: a loading dialog
 * while pending. On success the dialog closes, the SaveDisbursementInfo is handed to the view
 * model and the fragment moves to one of two completion screens. On error the dialog closes and an
 * alert shows the error's code and description.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverConfirmFragment

import th.or.studentloan.app.R

class LoanDisbursementOverStateObserver2(
    private val fragment: LoanDisbursementOverConfirmFragment
) : androidx.lifecycle.Observer<Resource<SaveDisbursementInfo>> {

    override fun onChanged(t: Resource<SaveDisbursementInfo>) {
        val uiState = t as Resource<*>
        when (uiState) {
            is Resource.Loading -> fragment.showLoading()

            is Resource.Success<*> -> {
                fragment.dismissLoading()
                fragment.disbursementViewModel.confirmResponse.k(uiState.data as SaveDisbursementInfo)
                // Only when confirm data exists and both overLimitFlag and overLimitFlagDisplay
                // are exactly true does it take the plain completion route. A null confirm data,
                // or null or false in either flag, picks the NotUpload route.
                if (fragment.getConfirmData()?.overLimitFlag == true &&
                    fragment.getConfirmData()?.overLimitFlagDisplay == true
                ){
                    fragment.navigate(R.id.nextToLoanDisbursementOverComplete)
                } else {
                    fragment.navigate(R.id.nextToLoanDisbursementOverCompleteNotUpload)
                }

            }

            is Resource.Error -> {
                fragment.dismissLoading()
                uiState.throwable.toError().apply {
                    fragment.showAlert(
                        code = this.resultCode,
                        message = desc,
                        onConfirm = {}
                    )
                }
            }
        }
    }

}
