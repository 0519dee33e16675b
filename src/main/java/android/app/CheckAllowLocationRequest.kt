/*
 * Carries the device's current latitude and longitude as Gson fields under the same key names.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class CheckAllowLocationRequest(
    @SerializedName("currentLatitude")
    private val currentLatitude: Double,
    @SerializedName("currentLongitude")
    private val currentLongitude: Double
)
