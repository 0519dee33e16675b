package android.app

import javax.inject.Inject

class CancelApprovedLoanAppUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : ObservableUseCase<LoanAppActionParam, AnySingleData<String?>>(scheduler) {

    override fun buildUseCase(params: LoanAppActionParam): Single<AnySingleData<String?>> {
        // Destructuring is positional: the first component becomes actionToken and the second
        // loanAppId.
        val (actionToken, loanAppId) = params
        val mapper = LoanAppInfoMapper()
        // The API takes the id before the token.
        return repository.api.cancelApprovedLoanApp(loanAppId, actionToken, CancelLoanAppRequest())
            .map {
                mapper.toLoanAppInfoDomain(it)
            }
    }
}
