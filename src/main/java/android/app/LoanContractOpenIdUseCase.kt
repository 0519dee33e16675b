package android.app

import javax.inject.Inject

class LoanContractOpenIdUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: ContractApiHolder
) : ObservableUseCase<SingleParam<String>, RxSingle<String>>(threadDispatcher) {

    override fun buildUseCase(input: SingleParam<String>): RxSingle<String> {
        // The single parameter is sent to the API; ValueExtractor turns the response into a
        // String.
        return repository.api.getLoanContractOpenId(input.param).map(ValueExtractor())
    }

}
