/*
 * Sends the action token, application id and action from a TokenActionRequest to the submitLoanApp
 * API call. The reply is mapped to SubmitLoanAppInfo through a new LoanAppMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class SubmitLoanAppUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    val repository: LoanAppRepository
) : ObservableUseCase<TokenActionRequest, SubmitLoanAppInfo>(
    scheduler
) {
    override fun buildUseCase(params: TokenActionRequest): Single<SubmitLoanAppInfo> = LoanAppMapper().let { mapper ->
        repository.api.submitLoanApp(
            params.actionToken,
            params.appId,
            params.action
        ).map { mapper.toLoanAppDomain(it) }
    }
}
