package android.app

import javax.inject.Inject

class CheckPersonStatusUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: ContractApiHolder
) : ObservableUseCase<ContractPersonParam, Any>(scheduler) {

    /**
     * The response is mapped through ItemListMapper3 with a new AccountCheckResult on each build.
     */
    override fun buildUseCase2(params: ContractPersonParam): RxSingle<Any> {
        return repository.api
            .checkPersonStatus(params.contractId, params.personTypeCode)
            .map(ItemListMapper3(AccountCheckResult()))
    }
}
