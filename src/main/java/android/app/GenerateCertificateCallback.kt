package android.app

import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

/** Feeds a newly made device certificate to ValidateCertificateViewModel.roleResult: loading, then the certificate or the error. */
class GenerateCertificateCallback(private val viewModel: ValidateCertificateViewModel) : BaseObserver<GenerateCertificate>() {
    override fun onStart() {
        viewModel.roleResult.value = Resource.Loading()
    }

    override fun onNext(response: GenerateCertificate) {
        viewModel.roleResult.value = Resource.Success(response)
    }

    override fun onError(e: Throwable) {
        viewModel.roleResult.emitErrorProcessor(e)
    }
}
