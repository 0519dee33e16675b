package android.app

/** What the device tells about itself, sent with a certificate request (DeviceInfoProvider reads it). */
interface DeviceInfoSource {
    val serialNumber: String
    val deviceId: String
    val sdkVersion: String
    val brand: String
    val host: String
    val model: String
    val deviceModel: String
    val fingerprint: String
    val buildId: String
    val appVersionCode: String
    val subscriberId: String
    val screenResolution: String
    val densityDpi: String
    val buildTime: String
    val hardware: String
    val board: String
    val bootloader: String
    val iMEI: String
}
