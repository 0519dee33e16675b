/*
 * Holds one postal address as Gson reads it from JSON. Each property is filled from the key named
 * in its @SerializedName annotation.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * addressNo, district, postCode, province and subDistrict are declared non-null. The other eight
 * fields are nullable.
 */
data class AddressInfoResponse(
    @SerializedName("addressNo") val addressNo: String,
    @SerializedName("alley") val alley: String?,
    @SerializedName("building") val building: String?,
    @SerializedName("buildingFloor") val buildingFloor: String?,
    @SerializedName("buildingRoom") val buildingRoom: String?,
    @SerializedName("district") val district: String,
    @SerializedName("moo") val moo: String?,
    @SerializedName("postCode") val postCode: String,
    @SerializedName("province") val province: String,
    @SerializedName("soi") val soi: String?,
    @SerializedName("street") val street: String?,
    @SerializedName("subDistrict") val subDistrict: String,
    @SerializedName("village") val village: String?,
)
