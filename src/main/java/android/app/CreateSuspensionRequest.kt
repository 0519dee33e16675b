/*
 * Bundles a loan type, account number and suspension details as use-case parameters.
 */
package android.app

class CreateSuspensionRequest(
    val loanType: String,
    val acctNo: String,
    val createSuspension: CreateSuspension
) : UseCaseParams()
