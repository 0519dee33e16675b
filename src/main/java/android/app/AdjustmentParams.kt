package android.app

/** One adjustment request of an account: the detail and cancel calls' path values. */
data class AdjustmentParams(
    val loanType: String,
    val acctNo: String,
    val requestNo: String
)
