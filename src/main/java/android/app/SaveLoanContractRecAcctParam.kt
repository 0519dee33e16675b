/*
 * Pairs a contract id with a LoanContractRecAcct request as one BaseParam.
 */
package android.app

data class SaveLoanContractRecAcctParam(
    val contractId: String,
    val request: LoanContractRecAcct,
) : BaseParam()
