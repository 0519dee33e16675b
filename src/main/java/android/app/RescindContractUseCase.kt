package android.app

import javax.inject.Inject

class RescindContractUseCase @Inject constructor(scheduler : FlowFactory,
                                                 private val repository : ContractApiHolder
) : UseCase<RescindContractParam>(scheduler) {

    override fun execute(param: RescindContractParam): ChangePasswordObservable {
        // Only the contract id from the param is sent to the API.
        return repository.api.rescindContract(param.contractId)
    }
}
