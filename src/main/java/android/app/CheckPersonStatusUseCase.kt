package android.app

import javax.inject.Inject

class CheckPersonStatusUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<ContractPersonParam, List<PersonStatusInfo>>(scheduler) {

    /**
     * The response is mapped through ItemListMapper3 with a new AccountCheckResult on each build.
     */
    override fun buildUseCase2(params: ContractPersonParam): RxSingle<List<PersonStatusInfo>> {
        return repository.api
            .checkPersonStatus(params.contractId, params.personTypeCode)
            .map(ItemListMapper3(PersonStatusMapper())::map)
    }
}
