/*
 * Gson response for a work address along with work phone, extension and fax.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * addressNo, district, postCode, province and subDistrict are declared non-null, but Gson fills
 * fields by reflection, so a missing key can still leave them null at runtime.
 */
data class WorkingAddressInfoResponse(
    @SerializedName("addressNo")
    var addressNo: String,

    @SerializedName("alley")
    var alley: String?,

    @SerializedName("building")
    var building: String?,

    @SerializedName("buildingFloor")
    var buildingFloor: String?,

    @SerializedName("buildingRoom")
    var buildingRoom: String?,

    @SerializedName("district")
    var district: String,

    @SerializedName("fax")
    var fax: String?,

    @SerializedName("moo")
    var moo: String?,

    @SerializedName("postCode")
    var postCode: String,

    @SerializedName("province")
    var province: String,

    @SerializedName("soi")
    var soi: String?,

    @SerializedName("street")
    var street: String?,

    @SerializedName("subDistrict")
    var subDistrict: String,

    @SerializedName("village")
    var village: String?,

    @SerializedName("workTel")
    var workTel: String?,

    @SerializedName("workTelExt")
    var workTelExt: String?
)
