/*
 * Rescinds a contract by sending only the param's contract id to the API, completing or failing
 * with that call.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class RescindContractUseCase @Inject constructor(scheduler : ThreadDispatcher,
                                                 private val repository : ContractApiHolder
) : CompletableParamUseCase<RescindContractParam>(scheduler) {

    override fun run(param: RescindContractParam): Completable {
        return repository.api.rescindContract(param.contractId)
    }
}
