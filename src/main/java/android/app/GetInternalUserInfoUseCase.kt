package android.app

import javax.inject.Inject

class GetInternalUserInfoUseCase @Inject constructor(
    executorService: FlowFactory,
    private val repository: InternalDslRepository
) : ObservableUseCase<BaseParam, MasterDslInternalV3Response<List<InternalUserInfoResponse>>>(executorService) {

    override fun buildUseCase(params: BaseParam): RxSingle<MasterDslInternalV3Response<List<InternalUserInfoResponse>>> {
        // The request takes no arguments, and the response passes through DetailMapper, which
        // wraps an InternalUserInfoMapper.
        return this.repository.api.internalUserInfo().map(DetailMapper(InternalUserInfoMapper()))
    }

}
