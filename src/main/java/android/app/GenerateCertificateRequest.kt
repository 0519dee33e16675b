package android.app

import com.google.gson.annotations.SerializedName

/** The body of a device-certificate request: the device block beside the app's version, name and id. */
data class GenerateCertificateRequest(
    @SerializedName("device")
    val device: DeviceInfoRequest,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("appName")
    val appName: String,
    @SerializedName("appId")
    val appId: String
)
