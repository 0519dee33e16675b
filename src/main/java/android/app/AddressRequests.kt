package android.app

// The profile's addresses and work as the address update (DslRmsAPI.updateUserAddress) sends them.

/** An address of the profile as the update's body holds it (codes of province, district and sub-district). */
fun AddressInfo.toRequest() = AddressInfoRequest(
    addressNo, building, buildingFloor, buildingRoom, village, moo, alley, soi, street, subDistrict, district,
    province, postCode,
)

/** The profile's work as the update's body holds it. */
fun WorkInfo2.toRequest() = WorkInfoRequest2(company, occupation, other, position, monthlyIncome, workingAddress?.toRequest())

fun WorkingAddressInfo.toRequest() = WorkingAddressInfoRequest(
    addressNo, alley, building, buildingFloor, buildingRoom, district, fax, moo, postCode, province, soi, street,
    subDistrict, village, workTel, workTelExt,
)
