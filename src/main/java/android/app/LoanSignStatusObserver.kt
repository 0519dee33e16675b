/*
 * Handles the signer-status result of sign-disbursement step 1. Loading shows the spinner. Success
 * starts two requests for the same id: the disbursement fetch through getDisbursementUseCase, and
 * the "loan_disbursement" document through the generate view model. An error hides the spinner,
 * then either navigates onward or shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

import th.or.studentloan.app.R

/**
 * The signer's status in step 1 (LoanSignDisbursementObserver.2.kt's observer, under the name the
 * screen creates it by; LoanSignDisbursementObserver.kt keeps that name for the channel screen).
 */
class LoanSignStatusObserver(
    private val fragment: LoanSignDisbursementStep1Fragment
) : androidx.lifecycle.Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                // Inside with, getIdOrEmpty and getNameOrEmpty resolve on
                // signDisbursementViewModel, so the fetch and the generated document share one id.
                with(fragment.signDisbursementViewModel) {
                    getDisbursementUseCase.execute(
                        FetchParams(getIdOrEmpty()),
                        SignDisbursementCallback(this)
                    )
                    fragment.loanDocumentGenerateViewModel.generateDocument(
                        getIdOrEmpty(),
                        getNameOrEmpty(),
                        "loan_disbursement"
                    )
                }
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = it.throwable.toError()
                // This result code is not reported: the screen moves to the next sign step
                // instead.
                if (error.resultCode == "422-LOS-044") {
                    fragment.navigate(R.id.nextToLoanSignDisbursement)
                } else {
                    // Confirming the alert runs LoanSignDisbursementCallback, which calls goBack.
                    fragment.showAlert(
                        code = error.resultCode,
                        message = error.desc,
                        onConfirm = LoanSignDisbursementCallback(fragment)
                    )
                }
            }
        }
    }
}
