package android.app

import javax.inject.Inject

class AddLoanAppPersonalInfoUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: LoanAppRepository
) : ObservableUseCase<LoanAddResponseInfo, AddLoanAppPersonalInfoParam>(scheduler) {
    override fun execute(param: AddLoanAppPersonalInfoParam): RxSingle<LoanAddResponseInfo> {
        // One mapper instance builds the V2 request body and also converts the response.
        val mapper = LoanAppPersonalInfoMapper()
        return repository.api.addLoanAppPersonalInfoV2(mapper.toRequest(param.body))
            .map(PersonalInfoResponseMapper(mapper))
    }
}
