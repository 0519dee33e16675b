/*
 * Translates between the loan application's models in both directions. Response objects
 * (addresses, contacts, occupations, parents) become app models, and app models (ApplicationData,
 * LoanParentInfo, contact, occupation, paging) become request objects. The methods build on each
 * other: toModel and toIdentity reuse toAddress and toProfile, and toAccount reuses toAddressInfo
 * and toCustomer. Nullable inputs and optional nested parts become null when absent instead of
 * failing, and fieldCorrection in toAccount is the one field that gets a default. The class keeps
 * no state, so its methods can be called in any order.
 */
package android.app

class RequestMapper {

    /**
     * Builds the personal-info request from ApplicationData. Contact and occupation go through
     * toAddress and toProfile, which narrow them, so, for example, only email, mobilePhoneNo and
     * homePhoneNo of the contact reach the request.
     */
    fun toModel(data: ApplicationData) = LoanAppPersonalInfoRequest(
        data.titleCodeTh,
        data.firstNameTh,
        data.lastNameTh,
        data.birthDate,
        data.unknownDobFlag,
        data.cid,
        toAddress(data.contactInfo),
        toProfile(data.occupationInfo),
        data.noOfSibling,
        data.borrowerMaritalStatusCode,
        data.borrowerMaritalStatusName,
        data.spouseInfo?.let {
            // The spouse block is sent only when spouseInfo exists, and its contact and occupation
            // use the same converters as the borrower's.
            SpouseInfoRequest(
                it.cid,
                it.titleCodeTh,
                it.firstNameTh,
                it.lastNameTh,
                toAddress(it.contactInfo),
                toProfile(it.occupationInfo)
            )
        },
        data.prohibition?.let {
            // A missing prohibition gives a null block. A prohibition whose questionAnswer is null
            // keeps its categoryCode but sends a null answer list, not an empty one, and answers
            // keep their list order with questionOrder copied as given.
            ProhibitionRequest(
                it.categoryCode,
                it.questionAnswer?.map {
                    QuestionAnswerRequest(
                        it.questionCode,
                        it.selfAnswer,
                        it.reviewerAnswer,
                        it.reviewerRemark,
                        it.questionOrder
                    )
                }
            )
        }
    )

    /**
     * Copies every address field one to one. The order must match the Address constructor.
     */
    fun toContactInfo(address: AddressResponse?): Address? {
        return address?.run {
            Address(
                addressNo,
                building,
                buildingFloor,
                buildingRoom,
                village,
                moo,
                alley,
                soi,
                street,
                subDistrict,
                district,
                province,
                postCode
            )
        }
    }

    /**
     * Keeps all five contact fields, including the display variants, because ContactInfo2 is the
     * app-side model that toAddress later narrows.
     */
    fun toAddressInfo(r: ContactInfoResponse2?): ContactInfo2? {
        return r?.let {
            ContactInfo2(it.email, it.emailDisplay, it.homePhoneNo, it.mobilePhoneNo, it.mobilePhoneNoDisplay)
        }
    }

    /**
     * Narrows the contact to email, mobilePhoneNo and homePhoneNo, and drops emailDisplay and
     * mobilePhoneNoDisplay.
     */
    fun toAddress(r: ContactInfo2?): ContactInfoRequest? {
        return r?.let {
            ContactInfoRequest(it.email, it.mobilePhoneNo, it.homePhoneNo)
        }
    }

    /**
     * Builds the parent request, narrowing contact and occupation the same way toModel does for
     * the borrower.
     */
    fun toIdentity(i: LoanParentInfo) = LoanParentInfoRequest(
        i.cid,
        i.firstNameTh,
        i.lastNameTh,
        i.personalStatusCode,
        i.personalStatusName,
        i.titleCodeTh,
        i.educationLevelParentCode,
        toAddress(i.contactInfo),
        toProfile(i.occupationInfo),
        i.noneCitizenPersonTypeCode,
        i.parentCardTypeCode,
        i.parentNationalityCode,
        i.parentUnknownStatusCauseCode,
        i.parentUnknownStatusCauseRemark,
        i.noneCitizenId
    )

    /**
     * Converts an occupation response into the app model. Additional info is built first so that
     * OccupationInfo is created once, with null additionalData when the response has none.
     */
    fun toCustomer(l: OccupationInfoResponse?): OccupationInfo? {
        return l?.let {
            // Assigned inside the let below and stays null when additionalInfo is absent. Each
            // nested company, agricultural or own-business part is likewise null when its source
            // is missing.
            var additionalData: AdditionalInfo? = null
            it.additionalInfo?.let {
                additionalData = AdditionalInfo(
                    it.occupationOther,
                    it.annualIncome,
                    it.jobPosition,
                    it.jobDescription,
                    it.companyInfo?.let {
                        CompanyInfo(
                            it.companyName,
                            it.officePhoneNo,
                            it.officeExtNo
                        )
                    },
                    it.agriculturalInfo?.let {
                        AgriculturalInfo(
                            it.agriculturalProduct,
                            it.landHolderType,
                            it.landArea
                        )
                    },
                    it.ownBusinessInfo?.let {
                        OwnerInfo(
                            it.ownershipType,
                            it.ownBusinessProductType
                        )
                    }
                )
            }
            OccupationInfo(
                it.occupationCode,
                it.occupationName,
                it.incomeTypeCode,
                it.incomeTypeName,
                additionalData
            )
        }
    }

    /**
     * Converts the app occupation model into a request. occupationName and incomeTypeName are not
     * sent, only the two codes and any additional info.
     */
    fun toProfile(j: OccupationInfo?): OccupationInfoRequest? {
        return j?.let {
            var request: AdditionalInfoRequest? = null
            it.additionalInfo?.let {
                request = AdditionalInfoRequest(
                    it.occupationOther,
                    it.annualIncome,
                    it.jobPosition,
                    it.jobDescription,
                    it.companyInfo?.let {
                        CompanyInfoRequest(it.companyName, it.officePhoneNo, it.officeExtNo)
                    },
                    it.ownBusinessInfo?.let {
                        OwnBusinessInfoRequest(it.ownershipType, it.ownBusinessProductType)
                    },
                    it.agriculturalInfo?.let {
                        AgriculturalInfoRequest(it.agriculturalProduct, it.landHolderType, it.landArea)
                    }
                )
            }
            OccupationInfoRequest(it.occupationCode, it.incomeTypeCode, request)
        }
    }

    /**
     * Copies the page number and size. sort becomes a SortRequest only when present, otherwise the
     * request carries a null sort.
     */
    fun toReport(info: PageRequest): PageableRequest {
        return PageableRequest(
            info.number,
            info.size,
            info.sort?.let { SortRequest(it.property, it.direction) }
        )
    }

    fun toAccount(q: ParentResponse?): ParentDetail? {
        return q?.let {
            // This return leaves toAccount directly from inside the let, while a null input still
            // yields null through the safe call. fieldCorrection falls back to 0 when the response
            // omits it.
            return ParentDetail(
                it.personalStatusCode,
                it.personalStatusName,
                it.cid,
                it.cidDisplay,
                it.titleCodeTh,
                it.firstNameTh,
                it.lastNameTh,
                toAddressInfo(it.contactInfo),
                toCustomer(it.occupationInfo),
                it.educationLevelParentCode,
                it.registerAddr,
                it.fieldCorrection ?: 0,
                it.noneCitizenPersonTypeCode,
                it.noneCitizenPersonTypeName,
                it.parentCardTypeCode,
                it.parentCardTypeName,
                it.parentNationalityCode,
                it.parentNationalityName,
                it.parentUnknownStatusCauseCode,
                it.parentUnknownStatusCauseName,
                it.parentUnknownStatusCauseRemark,
                it.noneCitizenId
            )
        }
    }
}
