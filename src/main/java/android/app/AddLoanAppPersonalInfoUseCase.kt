package android.app

import javax.inject.Inject
import io.reactivex.Single

class AddLoanAppPersonalInfoUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : ObservableUseCase<AddLoanAppPersonalInfoParam, LoanAppPersonalInfo>(scheduler) {
    override fun execute(param: AddLoanAppPersonalInfoParam): Single<LoanAppPersonalInfo> {
        // The mapper builds the V2 request body; the answer carries the new application's id.
        val mapper = RequestMapper()
        return repository.api.addLoanAppPersonalInfoV2(mapper.toModel(param.body))
            .map { LoanAppPersonalInfo(it.loanAppId) }
    }
}
