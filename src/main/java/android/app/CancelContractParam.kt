/*
 * Carries the contract id and action token for a contract cancellation request, as a BaseParam.
 */
package android.app

data class CancelContractParam(
    val contractId: String,
    val actionToken: String
): BaseParam()
