package android.app

/**
 * One adjustment request as the detail screen shows it (m93): the deduction before and after, the
 * state and its date, the reason, and the borrower with the contact.
 */
data class AdjustmentDetail(
    val quotaTitle: String,
    val quotaBalanceOrActualQuota: String,
    val statusCode: String,
    val responseDate: String,
    val reasonCode: String,
    val reasonOther: String?,
    val amountRequest: Double?,
    val actualQuotaDate: String?,
    val effectiveMonth: String?,
    val previousCalculate: Double,
    val adjustmentPayment: Double,
    val rejectReason: String?,
    val borrower: Borrower
) {
    /** The borrower: the signed-in user with the selected account's receiving account and status. */
    data class Borrower(
        val titledFullName: String,
        val displayCitizenID: String,
        val unknownDobFlag: Int,
        val dob: String?,
        val receivingAcct: ReceivingAccount?,
        val acctStatus: String?,
        val contact: ContactInfo?
    ) {
        fun displayName(): String = titledFullName
    }
}
