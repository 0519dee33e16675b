package android.app

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where a loan application stands: its contract, the contract's status and the sign-within date.
 * Parcelable, as LoanSubmitActivity gets it as its "loanAppStatus" extra.
 */
@Parcelize
data class LoanStatusInfo(
    val loanAppID: String?,
    val loanAppNo: String?,
    val appStatusCode: String?,
    val contractId: String?,
    val contractStatusCode: String?,
    val contractNo: String?,
    val submitDate: String?,
    val requiredSignWithin: String?,
    val contractCompleteDate: String?,
    val cancelProcess: CancelProcessInfo?
) : Parcelable {
    /** The application's id under the name the loan screens read it by. */
    val loanAppId: String? get() = loanAppID
}
