/*
 * Models one schedule entry read with Gson, each JSON key mapped by SerializedName to its
 * property.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so absent numbers read as zero and payStatus as null.
 */
data class ScheduleResponse(
    @SerializedName("order") val order:Int = 0,
    @SerializedName("day") val day:Int = 0,
    @SerializedName("month") val month:Int = 0,
    @SerializedName("year") val year: Int = 0,
    @SerializedName("principalRatio") val principalRatio:Double = 0.0,
    @SerializedName("principal") val principal:Double = 0.0,
    @SerializedName("interest") val interest:Double = 0.0,
    @SerializedName("total") val total:Double = 0.0,
    @SerializedName("payStatus") val payStatus:String? = null
)
