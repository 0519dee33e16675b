package android.app

import javax.inject.Inject

class ValidateCertificateUseCase @Inject constructor(
        threadDispatcher: FlowFactory,
        private val repository : CertificateRepository
) : ObservableUseCase<SingleParam>(threadDispatcher) {
    override fun buildUseCase(param: SingleParam): zi5 {
        val certificate = param.param

        // run exposes the repository's api and deviceInfo; the request sends the certificate with
        // device id, app and OS versions.
        return this.repository.run {
            val mapper = CertificateMapper()
            api.validateCertificate(
                    ValidateCertificateRequest(certificate, deviceInfo.deviceId, deviceInfo.appVersion, deviceInfo.osVersion)
            ).e { mapper.transformValidateCertificate(it) }
        }
    }
}
