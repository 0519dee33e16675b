package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loandocument.LoanDocumentUploadFragment

class LoanDocumentUploadObserver2(
    val fragment: LoanDocumentUploadFragment
) : Observer<Resource<LoanAppInfo?>> {

    /**
     * Success does not dismiss the progress dialog; the document request starts while it is still
     * shown.
     */
    override fun isChanged(new: Resource<LoanAppInfo?>?) {
        when (new) {
            is Resource.Loading -> {
                fragment.progressDialog?.show()
            }
            is Resource.Success -> {
                val studyPlan = new.data as LoanAppInfo

                // Falls back to the default attachment type when the arguments carry none
                fragment.viewModel.requestDocument(
                    loanAppPrj = studyPlan.loanAppId,
                    loanDocType = fragment.args.documentType ?: "LN_ATCH_DOC",
                )
            }
            is Resource.Error -> {
                // The dialog is dismissed before the alert, so the two are not shown together.
                fragment.progressDialog?.dismiss()

                val error = new.throwable.toError()

                fragment.showAlert(
                    resultCode = error.resultCode,
                    details = error.description,
                    onAction = DiscardStringAction2
                )
            }
        }
    }
}
