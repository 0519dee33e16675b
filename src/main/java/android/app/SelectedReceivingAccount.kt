package android.app

/**
 * The receiving account step 1 fills in from the checked account (LoanDisbursementObserver5):
 * the bank's code, the number as searched and as shown, the holder's name, the branch, and whether
 * it was filled in for the borrower.
 */
data class SelectedReceivingAccount(
    val code: String?,
    val accountNumberSearch: String?,
    val accountNumber: String?,
    val accountName: String?,
    val branchCode: Int?,
    val branchName: String?,
    val isSub: Boolean
)
