/*
 * Sends a profile edit for a loan-sign disbursement, passing only its id, and returns the API's
 * Completable.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class UpdateUseCase @Inject constructor(
    executorService: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : BaseCompletableUseCase(executorService) {

    override fun execute(params: Any): Completable {
        // The cast throws ClassCastException unless params is a
        // LoanSignDisbursementEditProfileParam.
        val disbursementId = (params as LoanSignDisbursementEditProfileParam).disbursementId
        return this.repository.api.editProfileLoanSignDisbursement(disbursementId)
    }

}
