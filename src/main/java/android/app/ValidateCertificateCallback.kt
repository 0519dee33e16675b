/*
 * Forwards a certificate-generation stream into the view model's roleResult. On start it goes
 * through Outlines.emitSuccessSubject with a null value, each item is published as
 * Resource.Success, and errors go through Outlines.emitErrorSubject.
 */
package android.app

import com.valdenia.dsl.presentation.loginloading.viewmodel.ValidateCertificateViewModel

class ValidateCertificateCallback(
    private val viewModel: ValidateCertificateViewModel
) : BaseObserver<GenerateCertificate>() {

    override fun onStart() {
        Outlines.emitSuccessSubject(null, 1, viewModel.roleResult)
    }

    override fun onNext(generateCertificate: GenerateCertificate) {
        viewModel.roleResult.update(Resource.Success(generateCertificate))
    }

    override fun onError(error: Throwable) {
        Outlines.emitErrorSubject(error, viewModel.roleResult)
    }
}
