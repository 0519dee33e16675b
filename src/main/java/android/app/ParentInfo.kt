package android.app

/**
 * Only representative is required; every other parent field may be null.
 */
data class ParentInfo(
    val parentMaritalStatusCode: String?,
    val parentMaritalStatusName: String?,
    val representative: String,
    val fatherInfo: ParentDetail?,
    val motherInfo: ParentDetail?,
    val legalRepresentativeInfo: LegalRepresentativeInfo2?
)
