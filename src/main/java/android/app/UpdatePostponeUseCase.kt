package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Updates a postponement (updatePostpone): its reason and status as their codes, and the documents'
 * due date; the answer as the request's number, reason, status and due date.
 */
class UpdatePostponeUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: PostponeDataSources
) : ObservableUseCase<PostponeUpdateRequest, UpdatePostponeInfo>(threadDispatcher) {
    override fun buildUseCase(params: PostponeUpdateRequest): Single<UpdatePostponeInfo> {
        val info = params.updatePostpone
        val body = UpdatePostponeRequest(info.requestNo, info.requestReason.code, info.requestStatus.code, info.docSubmitDue)
        return repository.api.updatePostpone(params.loanType, params.acctNo, body).map(ResponseMapper4(EmptyPlaceholder())::apply)
    }
}
