/*
 * Sends a loan request's loan type, account number and contact phone to the DMS API's TDR register
 * call and returns that call's Completable; the dispatcher is only passed on to the base class.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class InsertTdrRegisterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: DmsRepository,
) : CompletableParamUseCase<LoanRequestParams>(threadDispatcher) {

    override fun run(param: LoanRequestParams): Completable {
        return repository.dmsApi.insertTdrRegister(
            param.loanType,
            param.acctNo,
            param.contactPhoneNo,
        )
    }
}
