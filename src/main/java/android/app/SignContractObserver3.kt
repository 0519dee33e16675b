/*
 * Reacts to each state of the contract signing result on behalf of LoanSignContractOtpFragment. It
 * shows or dismisses the fragment's loading indicator and routes data or errors back to the
 * fragment.
 */
package android.app

import com.valdenia.dsl.core.extension.dismissLoading
import com.valdenia.dsl.core.extension.showLoading
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractOtpFragment

class SignContractObserver3(private val fragment: LoanSignContractOtpFragment) : xg<Resource<SignDocumentInfo>> {
    override fun a(result: Resource<SignDocumentInfo>) {
        with(fragment) {
            when (result) {
                is Resource.Loading -> return showLoading()
                is Resource.Success -> {
                    // Loading is dismissed before the data is passed on and onOtpSuccess is called
                    // with an empty string.
                    dismissLoading()
                    signContractViewModel.personInfo.k(result.data)
                    onOtpSuccess("")
                }
                is Resource.Error -> {
                    // On error, handling happens before loading is dismissed, the reverse of the
                    // success order.
                    handleError(result.throwable.toError())
                    dismissLoading()
                }
            }
        }
    }
}
