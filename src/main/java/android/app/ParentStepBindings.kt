package android.app

/**
 * The parent step's occupation (DslOccupation's OccupationInfo) in the form the application's legal
 * representative carries it (LegalRepresentativeInfo.occupationInfo, which the save maps back with
 * RequestMapper.toCustomer).
 */
fun OccupationInfo.toResponse(): OccupationInfoResponse = OccupationInfoResponse(
    occupationCode ?: "",
    occupationName ?: "",
    incomeTypeCode ?: "",
    incomeTypeName ?: "",
    AdditionalInfoResponse(
        additionalInfo?.occupationOther,
        additionalInfo?.annualIncome,
        additionalInfo?.jobPosition,
        additionalInfo?.jobDescription,
        additionalInfo?.companyInfo,
        additionalInfo?.agriculturalInfo,
        additionalInfo?.ownBusinessInfo
    )
)
