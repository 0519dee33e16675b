package android.app

/** The civil registry's answer for the borrower (the house-register address and its postal codes) as the app keeps it. */
fun RequestMapper.mapResponseToDocument(r: BorrowerRegisterResponse) = BorrowerRegisterInfo(
    r.cid, r.titleCodeTh, r.firstNameTh, r.lastNameTh, r.birthDate, r.gender, r.fatherCid, r.fatherName,
    r.motherCid, r.motherName, r.addressNo, r.building, r.buildingFloor, r.buildingRoom, r.village, r.moo,
    r.alley, r.soi, r.road, r.subDistrictCode, r.subDistrictName, r.districtCode, r.districtName,
    r.provinceCode, r.provinceName, r.postcode, r.postcodes
)
