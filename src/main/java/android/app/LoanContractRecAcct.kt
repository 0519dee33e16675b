/*
 * Holds a borrower's bank account with contract type, sign type and payment frequency flag;
 * display, name and branch fields may be null.
 */
package android.app

data class LoanContractRecAcct(
    val borrowerAccBankCode: String,
    val borrowerAccNo: String,
    val borrowerAccNoDisplay: String?,
    val borrowerAccName: String?,
    val borrowerAccBranchNo: String?,
    val borrowerAccBranchName: String?,
    val contractType: String,
    val signType: String,
    val paymentFrequencyFlag: String
)
