/*
 * Reports the signing-link request on dgaResult. UiUtils marks loading and errors, and a received
 * link string is assigned directly as Resource.Success.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementChannelViewModel

class SignDisbursementLinkCallback(val viewModel: SignDisbursementChannelViewModel) : BaseObserver<String>() {

    override fun onStart() {
        UiUtils.notifyLoading(null, 1, viewModel.dgaResult)
    }

    override fun onSuccess(linkDGA: String) {
        viewModel.dgaResult.value = Resource.Success(linkDGA)
    }

    override fun onError(error: Throwable) {
        UiUtils.notifyError(error, viewModel.dgaResult)
    }
}
