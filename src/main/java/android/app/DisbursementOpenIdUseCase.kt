package android.app

import javax.inject.Inject

class DisbursementOpenIdUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<SingleParam>(threadDispatcher) {
    /**
     * Emits only the activeLink from the open-id response for the param.
     */
    override fun buildFlow(params: SingleParam) =
        repository.api.getDisbursementOpenId(params.param).map { it.activeLink }
}
