package android.app

import android.content.Context
import android.os.Build

/** What a certificate check sends about the device: its ID, the app's version and the OS version. */
class CertificateDeviceInfo(context: Context) {
    val deviceId: String = DeviceInfoProvider(context).deviceId
    val appVersion: String = "4.2.4"
    val osVersion: String = Build.VERSION.RELEASE ?: ""
}
