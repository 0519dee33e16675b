/*
 * Queries the person status for a contract through the repository's API and converts the response
 * with ItemListMapper3 wrapping a PersonStatusMapper, returning it as a Single.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckPersonStatusUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<ContractPersonParam, List<PersonStatusInfo>>(scheduler) {

    override fun buildUseCase2(params: ContractPersonParam): Single<List<PersonStatusInfo>> {
        return repository.api
            .checkPersonStatus(params.contractId, params.personTypeCode)
            .map(ItemListMapper3(PersonStatusMapper())::map)
    }
}
