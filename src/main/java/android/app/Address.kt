/*
 * Postal address where addressNo, subDistrict, district and province are required and every other
 * part may be null.
 */
package android.app

data class Address(
    val addressNo: String,
    val building: String?,
    val buildingFloor: String?,
    val buildingRoom: String?,
    val village: String?,
    val moo: String?,
    val alley: String?,
    val soi: String?,
    val street: String?,
    val subDistrict: String,
    val district: String,
    val province: String,
    val postCode: String?
)
