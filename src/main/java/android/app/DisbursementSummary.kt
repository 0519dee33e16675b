package android.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One disbursement of a contract's history (listDisbursement), as the history's rows, the refund
 * and document links and the disbursement's detail read it: [title] is its number, [principal] the
 * tuition asked and [interest] the living allowance, [educationLevelCode]/[semesterCode] the
 * education sub-level and class year, [year] the term (semester/academic year), [buddhistYear] the
 * academic year, [status]/[statusCode] its status, [signedDate] the borrower's signature,
 * [processDate] the date it must be signed by, [disbursementDate] the day it was paid.
 */
@Parcelize
data class DisbursementSummary(
    val disbursementId: String,
    val title: String?,
    val principal: Double?,
    val interest: Double?,
    val educationLevelCode: String?,
    val semesterCode: String?,
    val year: String,
    val buddhistYear: String?,
    val status: String,
    val cancelProcess: CancelProcess?,
    val overLimit: Boolean,
    val submitDate: String?,
    val signedDate: String?,
    val processDate: String?,
    val disbursementDate: String?,
) : Parcelable {
    val refId: String get() = disbursementId

    val statusCode: String get() = status
}
