/*
 * Holds one address for reading or writing JSON with Gson. Each property is bound to a fixed key
 * by its SerializedName annotation, so renaming a Kotlin property leaves the wire format
 * unchanged.
 */
package android.app

import com.google.gson.annotations.SerializedName

/**
 * The JSON key road fills street, and the keys ending in Code fill subDistrict, district and
 * province, so those three hold codes rather than names.
 */
data class AddressResponse constructor(
        @SerializedName("addressNo")
        var addressNo: String,
        @SerializedName("building")
        var building: String,
        @SerializedName("buildingFloor")
        var buildingFloor: String,
        @SerializedName("buildingRoom")
        var buildingRoom: String,
        @SerializedName("village")
        var village: String,
        @SerializedName("moo")
        var moo: String,
        @SerializedName("alley")
        var alley: String,
        @SerializedName("soi")
        var soi: String,
        @SerializedName("road")
        var street: String,
        @SerializedName("subDistrictCode")
        var subDistrict: String,
        @SerializedName("districtCode")
        var district: String,
        @SerializedName("provinceCode")
        var province: String,
        @SerializedName("postcode")
        var postCode: String)
