/*
 * Asks the server for a device certificate by building a request from the device's hardware and
 * build details plus the app's name, package and a fixed version string. The call is made once per
 * subscription, and the answer is cut down to a GenerateCertificate holding the certificate string
 * and key pair.
 */
package android.app

import android.content.Context
import com.valdenia.dsl.data.remote.DslCertificateAPI
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import th.or.studentloan.app.R
import io.reactivex.Single

/**
 * Asks the server for this device's certificate, sending what DeviceInfoProvider reads of the
 * device (GenerateCertificateUseCase's request, answered once).
 */
class o93 @Inject constructor(
    private val api: DslCertificateAPI,
    @ApplicationContext private val context: Context
) : SingleCallUseCase<BaseParam, GenerateCertificate>() {
    /**
     * Single.defer reads the device only when the Single is subscribed, so each subscription
     * gathers fresh values and any exception thrown while reading becomes the Single's error.
     */
    override fun c(params: BaseParam): Single<GenerateCertificate> = Single.defer {
        val device: DeviceInfoSource = DeviceInfoProvider(context)
        val info = DeviceInfoRequest(
            androidId = device.deviceId,
            apiLevel = device.sdkVersion,
            board = device.board,
            bootLoader = device.bootloader,
            brand = device.brand,
            buildId = device.buildId,
            buildTime = device.buildTime,
            fingerprint = device.fingerprint,
            hardware = device.hardware,
            host = device.host,
            model = device.model,
            screenDensity = device.densityDpi,
            screenResolution = device.screenResolution,
            serialNo = device.serialNumber,
            user = android.os.Build.USER
        )
        // Only certStr, privateKey and publicKey of the response are kept.
        api.generateCertificate(
            GenerateCertificateRequest(
                device = info,
                appVersion = "4.2.4",
                appName = context.getString(R.string.app_name),
                appId = context.packageName
            )
        ).map { GenerateCertificate(it.certStr, it.privateKey, it.publicKey) }
    }
}
