package android.app

import javax.inject.Inject

class GetRequestStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: PostponeDataSources
) : ObservableUseCase<RequestHistoryParam, RequestHistory>(threadDispatcher) {

    /**
     * Status is looked up by loan type and account number; the mapper nests a fresh ProfileMapper.
     */
    override fun buildUseCase(params: RequestHistoryParam): zi5<RequestHistory> =
        repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .map(ContractDetailMapper(ProfileMapper())::apply)

}
