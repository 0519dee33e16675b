package android.app

import javax.inject.Inject

class UpdateUseCase @Inject constructor(
    executorService: ThreadDispatcher,
    private val repository: DisbursementApiHolder
) : BaseCompletableUseCase(executorService) {

    /**
     * Only params.disbursementId is passed to the edit-profile API call.
     */
    override fun execute(params: Any): ChangePasswordObservable {
        val disbursementId = (params as LoanSignDisbursementEditProfileParam).disbursementId
        return this.repository.api.editProfileLoanSignDisbursement(disbursementId)
    }

}
