/*
 * Reacts to states on the first disbursement-signing step. Loading shows the loading view. Success
 * starts both the disbursement fetch and the document generation. An error either moves on to the
 * next screen for one specific result code or shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

import th.or.studentloan.app.R

class LoanSignDisbursementObserver(
    private val fragment: LoanSignDisbursementStep1Fragment
) : Observer<Resource<*>> {

    override fun onChanged(it: Resource<*>) {
        when (it) {
            is Resource.Loading<*> -> {
                fragment.binding.loading.toVisible()
            }
            is Resource.Success<*> -> {
                // Both calls take the id from the sign-disbursement view model; the fetch result
                // goes to SignDisbursementCallback.
                with(fragment.getSignDisbursementViewModel()) {
                    disbursementUseCase.execute(
                        FetchParams(getIdOrEmpty()),
                        SignDisbursementCallback(this)
                    )
                    // The document is requested with the id, the name and the loan_disbursement
                    // type.
                    fragment.getLoanDocumentGenerateViewModel().generateDocument(
                        getIdOrEmpty(),
                        getNameOrEmpty(),
                        "loan_disbursement"
                    )
                }
            }
            is Resource.Error<*> -> {
                val error = it.throwable.toError()
                // This result code does not raise an alert; it navigates onward as if the step had
                // finished.
                if (error.resultCode == "422-LOS-044") {
                    fragment.navigate(R.id.nextToLoanSignDisbursement)
                } else {
                    fragment.showAlert(
                        code = error.resultCode,
                        message = error.getDescription(),
                        dismiss = LoanSignDisbursementCallback(fragment)
                    )
                }
            }
        }
    }
}
