/*
 * Pairs a contract id with an action string as a BaseParam.
 */
package android.app

data class SubmitLoanContractParam(
	val contractId: String,
	val action: String
): BaseParam()
