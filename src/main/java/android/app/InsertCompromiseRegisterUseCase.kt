/*
 * Sends a compromise registration for a loan account, with the loan type, account number and
 * contact phone taken from the request.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class InsertCompromiseRegisterUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsRepository,
) : CompletableParamUseCase<LoanSearchRequest>(
    threadDispatcher,
) {

    /**
     * Returns the API's Completable without subscribing, so the call runs only when that
     * Completable is subscribed to.
     */
    override fun run(params: LoanSearchRequest): Completable {
        return repository.dmsApi.insertCompromiseRegister(
            params.loanType,
            params.acctNo,
            params.contactPhoneNo,
        )
    }

}
