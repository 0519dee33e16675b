package android.app

/** Where a loan application stands: its contract, the contract's status and the sign-within date. */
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
)
