/*
 * Feeds a certificate-validation call's outcome into the view model's validateResult. onStart
 * marks it loading through SharedHelpers, success wraps the response in Resource.Success, and
 * errors go to SharedHelpers.setError.
 */
package android.app

import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

class ValidateCertificateObserver2(
    private val viewModel: ValidateCertificateViewModel
): BaseObserver<ValidateCertificateResponse>() {

    override fun onStart() {
        SharedHelpers.setLoading(null, 1, viewModel.validateResult)
    }

    override fun onSuccess(response: ValidateCertificateResponse) {
        viewModel.validateResult.update(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        SharedHelpers.setError(error, viewModel.validateResult)
    }
}
