/*
 * Fetches one loan application by the id carried in SingleParam and converts the response to
 * LoanAppInfo with StudentDetailMapper.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetLoanAppUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : ObservableUseCase<SingleParam, LoanAppInfo>(scheduler) {

    override fun execute(params: SingleParam): Single<LoanAppInfo> {
        return repository.api.getLoanAppById(params.param).map(StudentDetailMapper::apply)
    }
}
