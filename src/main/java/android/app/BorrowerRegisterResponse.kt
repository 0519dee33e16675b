/*
 * Describes a borrower registration payload: identity, parent details and a structured address.
 * Each property is bound to its JSON key by @SerializedName, so renaming a property leaves the
 * wire name unchanged. Gson fills fields by reflection, so a key absent from the JSON can leave a
 * non-null property holding null.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * postcode holds a single value and postcodes a list. Data-class equality compares every field,
 * including that list.
 */
data class BorrowerRegisterResponse(
    @SerializedName("cid") val cid: String,

    @SerializedName("titleCodeTh") val titleCodeTh: String,
    @SerializedName("firstNameTh") val firstNameTh: String,
    @SerializedName("lastNameTh") val lastNameTh: String,
    @SerializedName("birthDate") val birthDate: String,
    @SerializedName("gender") val gender: String,

    @SerializedName("fatherCid") val fatherCid: String?,
    @SerializedName("fatherName") val fatherName: String?,
    @SerializedName("motherCid") val motherCid: String?,
    @SerializedName("motherName") val motherName: String?,


    @SerializedName("addressNo") val addressNo: String,
    @SerializedName("building") val building: String?,
    @SerializedName("buildingFloor") val buildingFloor: String,
    @SerializedName("buildingRoom") val buildingRoom: String,
    @SerializedName("village") val village: String,
    @SerializedName("moo") val moo: String,
    @SerializedName("alley") val alley: String,
    @SerializedName("soi") val soi: String,
    @SerializedName("road") val road: String,
    @SerializedName("subDistrictCode") val subDistrictCode: String,
    @SerializedName("subDistrictName") val subDistrictName: String,
    @SerializedName("districtCode") val districtCode: String,
    @SerializedName("districtName") val districtName: String,
    @SerializedName("provinceCode") val provinceCode: String,
    @SerializedName("provinceName") val provinceName: String,


    @SerializedName("postcode") val postcode: String,

    @SerializedName("postcodes") val postcodes: List<String>
)
