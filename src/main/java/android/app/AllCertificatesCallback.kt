package android.app

import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

/** Feeds the user's profile and accounts to ValidateCertificateViewModel.generateResult: loading, then them or the error. */
class AllCertificatesCallback(private val viewModel: ValidateCertificateViewModel) : BaseObserver<UserResource>() {
    override fun onStart() {
        viewModel.generateResult.value = Resource.Loading()
    }

    override fun onNext(response: UserResource) {
        viewModel.generateResult.value = Resource.Success(response)
    }

    override fun onError(e: Throwable) {
        viewModel.generateResult.emitErrorProcessor(e)
    }
}
