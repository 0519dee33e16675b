/*
 * Cancels an approved loan application through the API with an action token and the application
 * id, then maps the reply into loan application info.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CancelApprovedLoanAppUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : ObservableUseCase<LoanAppActionParam, o03>(scheduler) {

    override fun buildUseCase(params: LoanAppActionParam): Single<o03> {
        val actionToken = params.actionToken
        val loanAppId = params.loanAppId
        // A new mapper is made for each build. The request body is built with no arguments, so the
        // token and id are the call's only inputs.
        val mapper = LoanAppInfoMapper()
        // The API takes the token (its Verify-Token-Action header) before the id.
        return repository.api.cancelApprovedLoanApp(actionToken, loanAppId, CancelLoanAppRequest())
            .map {
                mapper.toLoanAppInfoDomain(it)
            }
    }
}
