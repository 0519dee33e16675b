package android.app

import com.valdenia.dsl.core.extension.*
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep2Fragment

class LoanDisbursementOverStep2Observer(private val fragment: LoanDisbursementOverStep2Fragment) : xg<Resource<DisbursementInfo>> {

    override fun a(data: Resource<DisbursementInfo>) {
        when (data) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                // The id is posted first; then number and status are kept for later steps.
                fragment.loanViewModelDelegate.value.postDisbursementId(data.data)
                fragment.disbursementNo = data.data.disbursementId
                fragment.disbursementStatusCode = data.data.disbursementStatusCode
                // The document request runs only after the disbursement fields are stored; the
                // reason code may be null.
                fragment.loanDocumentViewModel.request(referenceId = fragment.referenceId,
                        formType = fragment.formType,
                        loanRequestReasonCode = data.data.requestDisbursementInfo?.requestReasonCode)
            }
            is Resource.Error -> {
                // Errors only alert, and the disbursement fields keep their earlier values.
                val error = data.throwable.toError()
                fragment.showAlert(error.title, error.errorMessage, onConfirm = {})
            }
        }
    }
}
