/*
 * Converts a contract cancellation response into a CancelContractInfo by copying its reference id,
 * status and message unchanged.
 */
package android.app

internal class ContractMapper2(private val mapper: AccountCheckResult) : wj5<CancelContractResponse, CancelContractInfo> {

    override fun g(data: CancelContractResponse): CancelContractInfo {
        return CancelContractInfo(data.referenceId, data.status, data.message)
    }
}
