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
        // the device id as imei, the subscriber id as imsi and, as uuid, the install's stored UUID
        // (DeviceIdProvider, which appVersionCode reads).
        return this.repository.run {
            val mapper = CertificateMapper()
            api.validateCertificate(
                    ValidateCertificateRequest(certificate, deviceInfo.deviceId, deviceInfo.subscriberId, deviceInfo.appVersionCode)
            ).map { mapper.transformValidateCertificate(it) }
        }
    }
}
