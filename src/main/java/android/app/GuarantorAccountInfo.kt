package android.app

/** An account that the user guarantees, as the guarantor dashboard shows it. */
data class GuarantorAccountInfo(
    val accountName: String,
    val accountNumber: String,
    val balanceAmount: Double?,
    val daysOverdue: Int?,
    val loanAccountStatus: String,
    val loanAccountStatusName: String,
    val loanTypeName: String,
    val totalAmount: Double,
    val legalStatusCode: String?,
    val legalStatusName: String?,
    val groupFlag: String?,
    val groupFlagDescription: String?
)
