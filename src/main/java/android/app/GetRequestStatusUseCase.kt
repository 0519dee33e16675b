package android.app

import javax.inject.Inject

class GetRequestStatusUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: PostponeDataSources.Cloud
) : ObservableUseCase<RequestHistoryParam, ContractDetail>(threadDispatcher) {

    /**
     * Status is looked up by loan type and account number; the mapper nests a fresh ProfileMapper.
     */
    override fun buildUseCase(params: RequestHistoryParam): Single<ContractDetail> =
        repository.apiCommon.getRequestStatus(params.loanType, params.acctNo)
            .e(ContractDetailMapper(ProfileMapper()))

}
