/*
 * Feeds a UserResource stream into the view model's generateResult. On start it emits through
 * CommonUseCase.emitSuccessSubject with null and 1. Each item is set directly as Resource.Success.
 * Errors go through CommonUseCase.emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

class ValidateCertificateObserver(private val viewModel: ValidateCertificateViewModel) :
    BaseObserver<UserResource>() {

    override fun onStart() {
        CommonUseCase.emitSuccessSubject(null, 1, viewModel.generateResult)
    }

    override fun onNext(userResource: UserResource) {
        viewModel.generateResult.value = Resource.Success(userResource)
    }

    override fun onError(error: Throwable) {
        CommonUseCase.emitErrorSubject(error, viewModel.generateResult)
    }
}
