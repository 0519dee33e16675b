/*
 * Use case that fetches request status by loan type and account number from the repository's
 * common API and maps each response through a ContractDetailMapper built with a ProfileMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetRequestStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: PostponeDataSources
) : ObservableUseCase<RequestHistoryParam, RequestHistory>(threadDispatcher) {

    /**
     * A new mapper pair is created each time the use case is built.
     */
    override fun buildUseCase(params: RequestHistoryParam): Single<RequestHistory> =
        repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .map(ContractDetailMapper(ProfileMapper())::apply)

}
