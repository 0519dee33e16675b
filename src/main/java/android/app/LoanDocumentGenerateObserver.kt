package android.app

import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementStep1Fragment

/**
 * The disbursement document generated in step 1: the loading view while it is made, then the
 * document kept in the disbursement view model for signing, or the error told (back on OK).
 */
class LoanDocumentGenerateObserver(
    private val fragment: LoanSignDisbursementStep1Fragment
) : androidx.lifecycle.Observer<Resource<GenerateLoanDocumentInfo>> {
    override fun onChanged(value: Resource<GenerateLoanDocumentInfo>) {
        when (value) {
            is Resource.Loading -> fragment.binding.loading.toVisible()
            is Resource.Success -> {
                fragment.signDisbursementViewModel.detailValue.value = value.data
                fragment.binding.loading.toGone()
            }
            is Resource.Error -> {
                fragment.binding.loading.toGone()
                val error = value.throwable.toError()
                fragment.showAlert(code = error.resultCode, message = error.desc, onConfirm = LoanSignDisbursementCallback(fragment))
            }
        }
    }
}
