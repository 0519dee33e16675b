/*
 * Carries the contract id, guarantorSameAs value and guarantor request as a BaseParam.
 */
package android.app

data class LoanContractGuarantorParam(
    val contractId: String,
    val guarantorSameAs: String,
    val request: LoanContractGuarantor
) : BaseParam()
