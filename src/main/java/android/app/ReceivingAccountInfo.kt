/*
 * A borrower's receiving bank account. Every account detail may be null, while editableFlag is
 * always present.
 */
package android.app

data class ReceivingAccountInfo(
    val borrowerAccBankCode: String?,
    val borrowerAccNo: String?,
    val borrowerAccNoDisplay: String?,
    val borrowerAccName: String?,
    val borrowerAccBranchNo: Int?,
    val borrowerAccBranchName: String?,
    val editableFlag: Boolean
)
