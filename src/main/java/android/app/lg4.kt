package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigndisbursement.LoanSignDisbursementOtpFragment

/**
 * The sign result of the sign-disbursement OTP screen: the loader while signing, then the sign
 * answer kept in the disbursement view model (the completion screen reads its date) and on to the
 * next step, or the error told on the OTP screen (before the loader goes).
 */
class lg4(private val fragment: LoanSignDisbursementOtpFragment) : xg<Resource<SignDocumentInfo>> {
    override fun a(result: Resource<SignDocumentInfo>) {
        with(fragment) {
            when (result) {
                is Resource.Loading -> showLoading()
                is Resource.Success -> {
                    dismissLoading()
                    signDisbursementViewModel.stateValue.k(result.data)
                    onOtpSuccess("")
                }
                is Resource.Error -> {
                    handleError(result.throwable.toError())
                    dismissLoading()
                }
            }
        }
    }
}
