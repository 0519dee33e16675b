/*
 * Gson request body holding a required disaster type and optional impact.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class DisasterInfoRequest(
    @SerializedName("disasterType") val disasterType: String,
    @SerializedName("disasterImpact") val disasterImpact: String?
)
