package android.app

import javax.inject.Inject

class TdrRegisterUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: RestructureApiHolder
) : UseCase(scheduler) {
    /**
     * param must be a LoanAccountParam, or the cast throws. Its cid is sent as citizenId.
     */
    override fun execute(param: Any?): Observable<Any> {
        param as LoanAccountParam
        return repository.api.tdrRegisterStatus(
            TdrRegisterRequest(
                loanType = param.loanType,
                accNo = param.accNo,
                cif = param.cif,
                citizenId = param.cid
            )
        ).map(DataResponseMapper(TdrRegisterMapper()))
    }
}
