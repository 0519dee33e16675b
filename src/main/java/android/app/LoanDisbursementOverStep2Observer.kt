package android.app

import com.valdenia.dsl.core.extension.*
import com.valdenia.dsl.presentation.loandisbursementover.LoanDisbursementOverStep2Fragment

class LoanDisbursementOverStep2Observer(private val fragment: LoanDisbursementOverStep2Fragment) : xg<Resource<ApplicantInfo>> {

    override fun a(data: Resource<ApplicantInfo>) {
        when (data) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                fragment.binding.loading.toGone()
                // The id is posted first; then id and status are kept as the base's reference and
                // form type, which the upload and the later steps read.
                fragment.loanViewModel.disburseId.value = data.data.disbursementID
                fragment.referenceId = data.data.disbursementID
                fragment.formType = data.data.disbursementStatusCode
                // The document request runs only after the disbursement fields are stored; the
                // reason code may be null.
                fragment.documentViewModel.requestDocument(refId = fragment.referenceId,
                        appStatusCode = fragment.formType,
                        clientType = data.data.requestDisbursementInfo?.requestReasonCode)
            }
            is Resource.Error -> {
                // Errors only alert, and the disbursement fields keep their earlier values.
                fragment.binding.loading.toGone()
                val error = data.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = {})
            }
        }
    }
}
