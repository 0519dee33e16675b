/*
 * Province with code, display name and nullable districts, read from same-named JSON keys.
 */
package android.app

import com.google.gson.annotations.SerializedName

data class ProvinceData(
    @SerializedName("code")
    val code: String,
    @SerializedName("display")
    val display: String,
    @SerializedName("districts")
    val districts: List<District>?
)
