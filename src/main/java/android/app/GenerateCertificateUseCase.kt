/*
 * Asks the API to generate a certificate for this device: it gathers hardware and build details
 * plus app identity from the repository's device-info source, sends them in one request and maps
 * the reply to a nullable Boolean.
 */
package android.app

import javax.inject.Inject

class GenerateCertificateUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: CertificateRepository
) : UseCase<GenerateCertificateParam, Boolean?>(threadDispatcher) {

    override fun buildUseCase(params: GenerateCertificateParam): Observable<Boolean?> {
        // A new holder is made on each build and passed to the response mapper.
        val result = PlaceholderHolder()
        // Every device field is read once, when this method runs, and copied into the request.
        val deviceInfo = DeviceInfoRequest(
            androidId = repository.deviceInfoSource.androidId(),
            apiLevel = repository.deviceInfoSource.apiLevel(),
            board = repository.deviceInfoSource.board(),
            bootLoader = repository.deviceInfoSource.bootLoader(),
            brand = repository.deviceInfoSource.brand(),
            buildId = repository.deviceInfoSource.buildId(),
            buildTime = repository.deviceInfoSource.buildTime(),
            fingerprint = repository.deviceInfoSource.fingerprint(),
            hardware = repository.deviceInfoSource.hardware(),
            host = repository.deviceInfoSource.host(),
            model = repository.deviceInfoSource.model(),
            screenDensity = repository.deviceInfoSource.screenDensity(),
            screenResolution = repository.deviceInfoSource.screenResolution(),
            serialNo = repository.deviceInfoSource.serialNo(),
            user = repository.deviceInfoSource.user()
        )
        // App version, name and id sit beside the device block rather than inside it.
        return repository.api.generateCertificate(
            GenerateCertificateRequest(
                device = deviceInfo,
                appVersion = repository.deviceInfoSource.appVersion(),
                appName = repository.deviceInfoSource.appName(),
                appId = repository.deviceInfoSource.appId()
            )
        ).map(ResponseMapper6(result))
    }
}
