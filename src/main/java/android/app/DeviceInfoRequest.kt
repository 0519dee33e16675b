/*
 * Carries a snapshot of device and build properties as fifteen fields, each declared as a non-null
 * String. Every field has a Gson SerializedName equal to its own property name, so the JSON keys
 * match the Kotlin names exactly, even for numeric-looking values such as apiLevel and buildTime.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequest(
    @SerializedName("androidId")
    val androidId: String,
    @SerializedName("apiLevel")
    val apiLevel: String,
    @SerializedName("board")
    val board: String,
    @SerializedName("bootLoader")
    val bootLoader: String,
    @SerializedName("brand")
    val brand: String,
    @SerializedName("buildId")
    val buildId: String,
    @SerializedName("buildTime")
    val buildTime: String,
    @SerializedName("fingerprint")
    val fingerprint: String,
    @SerializedName("hardware")
    val hardware: String,
    @SerializedName("host")
    val host: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("screenDensity")
    val screenDensity: String,
    @SerializedName("screenResolution")
    val screenResolution: String,
    @SerializedName("serialNo")
    val serialNo: String,
    @SerializedName("user")
    val user: String
)
