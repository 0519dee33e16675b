/*
 * Describes a loan application. It has a required id and status code and a verified flag. The
 * number, dates, borrower, parent, academic, documents, correction, approval, cancellation and
 * type details are nullable.
 */
package android.app

data class LoanAppInfo(
    val loanAppId: String,
    val loanAppNo: String?,
    val appStatusCode: String,
    val appStatusName: String?,
    val submitDate: String?,
    val instituteVerifiedFlag: Boolean,
    val borrowerInfo: BorrowerInfo?,
    val parentInfo: ParentInfo?,
    val academicInfo: AcademicInfo2?,
    val document: List<DocumentDetail>?,
    val documentCorrection: DocumentCorrection?,
    val approval: Approval?,
    val cancelableFlag: Boolean?,
    val cancelProcessStatus: String?,
    val slfType: String?,
    val slfTypeValue: String?
)
