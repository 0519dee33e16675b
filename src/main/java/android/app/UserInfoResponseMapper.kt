/*
 * Converts a UserInfoResponse into the domain UserInfo. Scalar fields are copied across, and each
 * optional nested block (contact, spouse, addresses with work info, email settings) is rebuilt
 * only when present. Addresses go through the MasterDataMapper. Every call also reads the TITLE
 * master-data list from the mapper's DAO to set titleDisplay after the object is built.
 */
package android.app

class UserInfoResponseMapper(private val userInfoMapper: MasterDataMapper) : Transformer {

    override fun map(o: Any?): Any? {
        // Any input that is not a UserInfoResponse makes this cast throw ClassCastException.
        val response = o as UserInfoResponse
        val titleList = userInfoMapper.masterDataDao.getMasterData(LOAN_TITLE)
        // acceptTermCondition is true only for an explicit true, so a null becomes false. A null
        // unknownDobFlag becomes 0.
        val userInfo = UserInfo(
            citizenId = response.citizenID,
            dob = response.dob,
            firstName = response.firstName,
            lastName = response.lastName,
            age = response.age,
            ageYear = response.ageYear,
            title = response.title,
            displayCitizenId = response.displayCitizenID,
            acceptTermCondition = response.acceptTermCondition == true,
            unknownDobFlag = response.unknownDobFlag ?: NUMBER_ZERO,
            personalInfo = response.personalStatus,
            contactInfo = response.contact?.run {
                // Each nested block uses ?.run, so a missing section gives a null field rather
                // than an empty object.
                ContactInfo(
                    email = email,
                    displayEmail = displayEmail,
                    mobileNumber = mobileNo,
                    displayMobileNumber = displayMobileNo,
                    telephone = telNo
                )
            },
            spouse = response.spouse?.run {
                SpouseInfo(
                    dob = dob,
                    citizenId = citizenId,
                    legalStatus = legalStatus
                )
            },
            userAddress = response.addresses?.run {
                // houseRegisterAddress is forced with !!, so when addresses is present, a null
                // house-register mapping throws NullPointerException. The delivery and residence
                // addresses may stay null.
                UserAddresses(
                    deliveryAddress = userInfoMapper.toDomain(deliveryAddr),

                    deliveryAs = deliveryAs,

                    houseRegisterAddress = userInfoMapper.toDomain(data = houseRegisterAddr)!!,
                    residenceAddress = userInfoMapper.toDomain(residenceAddr),
                    residenceAsHouseRegister = residenceAsHouseRegister,

                    workInfo = workInfo?.run {
                        WorkInfo2(
                            company = company,
                            position = position,
                            occupation = occupation,
                            occupationOther = other,

                            monthlyIncome = monthlyIncome,
                            workingAddress = workingAddress?.run {
                                WorkingAddressInfo(
                                    addressNo = addressNo,
                                    alley = alley,
                                    buildingName = building,
                                    buildingFloor = buildingFloor,
                                    buildingRoom = buildingRoom,
                                    street = street,
                                    soi = soi,
                                    subDistrict = subDistrict,
                                    district = district,
                                    province = province,
                                    moo = moo,
                                    postCode = postCode,
                                    workTel = workTel,
                                    workTelExtension = workTelExt,
                                    village = village,
                                    fax = fax
                                )
                            }
                        )
                    }
                )
            },
            emailSettingInfo = response.emailSettingInfo?.run {
                // Null settings become an empty list, and each entry is copied as templateId and
                // value.
                EmailSettingInfo(
                    createdDate = createdDate,
                    settings = settings?.map { EmailSetting(templateId = it.templateId, value = it.value) }.orEmpty()
                )
            }
        )
        // If the response title equals an entry's code, that entry's display is used. If there is
        // no list, no data or no match, the raw title is used instead.
        userInfo.titleDisplay = titleList?.data?.firstOrNull { it.code == response.title }?.display
            ?: userInfo.title
        return userInfo
    }

    /**
     * TITLE is the master-data key for the title lookup, and 0 is the default unknownDobFlag.
     */
    private companion object {
        private const val LOAN_TITLE = "TITLE"
        private const val NUMBER_ZERO = 0
    }
}
