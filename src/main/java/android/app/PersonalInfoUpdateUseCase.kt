/*
 * Updates the personal info of a loan application. RequestMapper converts the request body, which
 * is then sent with the application ID, and the call completes with no result value.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class PersonalInfoUpdateUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
): BaseCompletableUseCase(scheduler) {

    override fun execute(params: Any): Completable {

        params as UpdateLoanAppPersonalInfoParam

        val mapper = RequestMapper()
        return repository.api.updateLoanAppPersonalInfo(
                params.appId,
                mapper.toModel(params.body))
    }
}
