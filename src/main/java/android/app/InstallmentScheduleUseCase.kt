/*
 * Fetches the installment schedule for a loan type and account number and maps the reply into the
 * domain schedule, using the dispatcher passed to the base use case.
 */
package android.app

import io.reactivex.Single
import javax.inject.Inject

class InstallmentScheduleUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: InstallmentRepository
) : ObservableUseCase<LoanParam, InstallmentSchedule>(threadDispatcher) {

    override fun buildUseCase(params: LoanParam): Single<InstallmentSchedule> {
        val mapper = InstallmentScheduleMapper()
        return repository.api.getInstallmentSchedule(params.loanType, params.acctNo)
            .map { mapper.toDomain(it) }
    }
}
