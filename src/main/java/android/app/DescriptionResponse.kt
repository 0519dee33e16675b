package android.app

import com.google.gson.annotations.SerializedName

/**
 * value is parsed as a Double, so integer JSON values arrive as doubles.
 */
data class DescriptionResponse (
    @SerializedName("label")
    var label: String,
    @SerializedName("value")
    var value: Double
)
