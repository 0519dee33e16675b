/*
 * Deletes a postponement request through the repository's API as a Completable, using the loan
 * type, account number and request number.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class DeletePostponeUseCase @Inject constructor(threadDispatcher: ThreadDispatcher,
                                                val repository: PostponeDataSources) :
    BaseCompletableUseCase(threadDispatcher) {

    override fun execute(params: Any): Completable {
        // Unchecked cast: params of any other type throw ClassCastException before any call is
        // made.
        params as LoanRequestParam
        return repository.api.deletePostpone(
            params.loanType,
            params.acctNo,
            params.requestNo
        )
    }
}
