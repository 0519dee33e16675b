/*
 * Immutable record of one borrower's registration: identity, birth date and gender, parents, and
 * an address with coded and named sub-district, district and province.
 */
package android.app

/**
 * Only the title, parent fields and finer address parts may be null; postcode holds one value,
 * postcodes a list.
 */
data class BorrowerRegisterInfo(
    val cid: String,
    val titleCodeTh: String?,
    val firstNameTh: String,
    val lastNameTh: String,
    val birthDate: String,
    val gender: String,
    val fatherCid: String?,
    val fatherName: String?,
    val motherCid: String?,
    val motherName: String?,
    val addressNo: String,
    val building: String?,
    val buildingFloor: String?,
    val buildingRoom: String?,
    val village: String?,
    val moo: String?,
    val alley: String?,
    val soi: String?,
    val road: String?,
    val subDistrictCode: String,
    val subDistrictName: String,
    val districtCode: String,
    val districtName: String,
    val provinceCode: String,
    val provinceName: String,
    val postcode: String,
    val postcodes: List<String>
)
