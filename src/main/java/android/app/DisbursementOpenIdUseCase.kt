package android.app

import javax.inject.Inject

class DisbursementOpenIdUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<SingleParam, String>(threadDispatcher) {
    /**
     * Emits only the activeLink from the open-id response for the param.
     */
    override fun buildUseCase(params: SingleParam): RxSingle<String> =
        repository.api.getDisbursementOpenId(params.param).map { it!!.activeLink }
}
