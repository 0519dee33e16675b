package android.app

import javax.inject.Inject
import io.reactivex.Single

class ValidateCertificateUseCase @Inject constructor(
        threadDispatcher: ThreadDispatcher,
        private val repository : CertificateRepository
) : ObservableUseCase<SingleParam, GenerateCertificate>(threadDispatcher) {
    override fun buildUseCase(param: SingleParam): Single<GenerateCertificate> {
        val certificate = param.param

        // run exposes the repository's api and deviceInfo; the request sends the certificate with
        // device id, app and OS versions.
        return this.repository.run {
            val mapper = CertificateMapper()
            api.validateCertificate(
                    ValidateCertificateRequest(certificate, deviceInfo.deviceId, deviceInfo.appVersion, deviceInfo.osVersion)
            ).map { mapper.transformValidateCertificate(it) }
        }
    }
}
