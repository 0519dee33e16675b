package android.app

import com.google.gson.annotations.SerializedName

/** A district of a province, with its sub-districts. */
data class District(
    @SerializedName("code") val code: String,
    @SerializedName("display") val display: String,
    @SerializedName("subdistricts") val subdistricts: List<SubDistrictData>?
)
