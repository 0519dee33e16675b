/*
 * Status of a loan disbursement, tied to a loan application and a contract, with optional number,
 * status code, dates and cancellation process.
 */
package android.app

data class DisbursementStatus(
    val loanAppId: String,
    val disbursementId: String?,
    val disbursementNo: String?,
    val disbursementStatusCode: String?,
    val contractId: String,
    val requiredSignWithin: String?,
    val disbursementCompleteDate: String?,
    val cancelProcess: CancelProcess?
)
