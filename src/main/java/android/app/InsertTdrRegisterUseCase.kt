package android.app

import javax.inject.Inject

class InsertTdrRegisterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: DmsRepository,
) : CompletableParamUseCase<LoanRequestParams>(threadDispatcher) {

    /**
     * Only loanType, acctNo and contactPhoneNo are sent, in this positional order.
     */
    override fun run(param: LoanRequestParams): CompletableResult {
        return repository.dmsApi.insertTdrRegister(
            param.loanType,
            param.acctNo,
            param.contactPhoneNo,
        )
    }
}
