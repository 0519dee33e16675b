package android.app

import javax.inject.Inject

class InsertTdrRegisterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: DslRepository,
) : BaseCompletableUseCase<LoanRequestParams>(threadDispatcher) {

    /**
     * Only loanType, acctNo and contactPhoneNo are sent, in this positional order.
     */
    override fun createCompletableUseCase(param: LoanRequestParams): fi5 {
        return repository.dmsApi.insertTdrRegister(
            param.loanType,
            param.acctNo,
            param.contactPhoneNo,
        )
    }
}
