/*
 * Use-case parameter carrying the loan application id for a borrower register info request.
 */
package android.app

data class GetBorrowerRegisterInfoParam(
    val loanAppId: String,
) : UseCaseParam()
