/*
 * Fetches a loan contract's open ID through the contract API, using the input's param.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class LoanContractOpenIdUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: ContractApiHolder
) : ObservableUseCase<SingleParam, String>(threadDispatcher) {

    override fun buildUseCase(input: SingleParam): Single<String> {
        // A non-String extracted value makes the cast throw, which fails the Single.
        return repository.api.getLoanContractOpenId(input.param).map { ValueExtractor.apply(it) as String }
    }

}
