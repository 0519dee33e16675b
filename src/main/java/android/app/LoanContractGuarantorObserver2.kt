/*
 * Updates the guarantor screen as the loan-app resource changes. Loading shows the spinner.
 * Success reveals the parent guarantor options and then requests the contract. An error hides the
 * spinner and shows an alert.
 */
package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loancontract.LoanContractGuarantorFragment
import androidx.lifecycle.Observer

class LoanContractGuarantorObserver2(val view: LoanContractGuarantorFragment) :
    Observer<Resource<*>?> {
    override fun onChanged(it: Resource<*>?) {
        when (it) {
            is Resource.Loading -> {
                view.binding.loading.toVisible()
            }

            is Resource.Success<*> -> {
                // The cast is to a nullable type, so a null payload skips the radio updates but
                // still starts the contract fetch below.
                val loanAppInfo = it.data as LoanAppInfo?
                // Offer a parent as guarantor only when their status code is "00"
                with(view) {
                    loanAppInfo?.parentInfo?.let { parent ->
                        parent.fatherInfo?.let { if (it.personalStatusCode == "00") binding.guarantor.radioFatherParent.toVisible() }
                        parent.motherInfo?.let { if (it.personalStatusCode == "00") binding.guarantor.radioMotherParent.toVisible() }
                        // A legal representative is shown whenever present, with no status check.
                        parent.legalRepresentativeInfo?.let { binding.guarantor.radioLegalParent.toVisible() }
                    }
                }

                val guarantorViewModel = view.guarantorViewModel
                val contractId = view.loanContractViewModel.contractId()
                // Loads the current contract through the guarantor view model's use case, and
                // GetContractCallback, built on that same view model, receives the result.
                guarantorViewModel.getLoanContractUseCase.execute(
                    GetContractParam(contractId),
                    GetContractCallback(guarantorViewModel)
                )
            }

            is Resource.Error -> {
                view.binding.loading.toGone()
                val error = it.throwable.toError()
                // The confirm handler is empty, so closing the alert leaves the screen as it is.
                view.showAlert(
                    code = error.resultCode,
                    message = error.desc,
                    onConfirm = {  }
                )
            }
            null -> {}
        }
    }
}
