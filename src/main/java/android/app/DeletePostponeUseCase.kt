package android.app

import javax.inject.Inject

/**
 * Deletes a postpone request identified by loan type, account number and request number.
 */
class DeletePostponeUseCase @Inject constructor(threadDispatcher: ThreadDispatcher,
                                                val repository: PostponeDataSources) :
    UseCase<LoanRequestParam>(threadDispatcher) {

    override fun buildUseCase(params: LoanRequestParam): Completable {
        return repository.api.deletePostpone(
            params.loanType,
            params.acctNo,
            params.requestNo
        )
    }
}
