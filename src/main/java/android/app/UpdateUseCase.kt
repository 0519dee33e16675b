package android.app

import javax.inject.Inject

class UpdateUseCase @Inject constructor(
    executorService: FlowFactory,
    private val repository: DisbursementApiHolder
) : UseCase<LoanSignDisbursementEditProfileParam, LoanSignDisbursementEditProfileResponse>(executorService) {

    /**
     * Only params.disbursementId is passed to the edit-profile API call.
     */
    override fun buildUseCase(params: LoanSignDisbursementEditProfileParam): ChangePasswordObservable {
        val disbursementId = params.disbursementId
        return this.repository.api.editProfileLoanSignDisbursement(disbursementId)
    }

}
