/*
 * Pairs a class year code with its display name, read from matching JSON keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ClassYearResponse(
    @SerializedName("classYearCode")
    var classYearCode: String,
    @SerializedName("classYearName")
    var classYearName: String
)
