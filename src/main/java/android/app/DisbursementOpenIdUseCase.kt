/*
 * Wraps the API's disbursement open-id call as a use case on the injected dispatcher.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class DisbursementOpenIdUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : ObservableUseCase<SingleParam, String>(threadDispatcher) {
    /**
     * A null response throws at `!!` inside map, surfacing as the Single's error.
     */
    override fun buildUseCase(params: SingleParam): Single<String> =
        repository.api.getDisbursementOpenId(params.param).map { it!!.activeLink }
}
