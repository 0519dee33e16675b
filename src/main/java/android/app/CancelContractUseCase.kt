/*
 * Cancels a contract through the contract API with the param's action token and contract id, then
 * maps the reply with CancelContractMapper.
 */
package android.app

import javax.inject.Inject

class CancelContractUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    internal val repository: ContractApiHolder,
) : ObservableUseCase<BaseParam, CancelContractInfo>(scheduler) {
    /**
     * Any BaseParam other than CancelContractParam fails here with ClassCastException.
     */
    override fun execute(params: BaseParam) = (params as CancelContractParam).let { param ->
        val mapper = CancelContractMapper()
        repository.api.cancelContract(param.actionToken, param.contractId, CancelContractRequest(null, null))
            .map(mapper::apply)
    }
}
