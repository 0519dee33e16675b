/*
 * Groups father and mother details with optional legal representative and parental marital status
 * data.
 */
package android.app

data class LoanAppParentInfo(
    val fatherInfo: LoanParentInfo,
    val motherInfo: LoanParentInfo,
    val legalRepresentativeInfo: LegalRepresentativeInfo?,
    val parentMaritalStatusCode: String?,
    val parentMaritalStatusName: String?,
    val representative: String,
)
