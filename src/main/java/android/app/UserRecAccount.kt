/*
 * Borrower bank account, branch and payment frequency fields; only the account name is non-null.
 */
package android.app

data class UserRecAccount(
    val borrowerAccBankCode: String?,
    val borrowerAccNo: String?,
    val borrowerAccName: String,
    val borrowerAccBranchNo: String?,
    val borrowerAccBranchName: String?,
    val paymentFrequencyCode: String?,
    val paymentFrequencyName: String?
)
