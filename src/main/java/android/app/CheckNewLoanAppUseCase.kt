/*
 * Calls the repository API's new-loan check and maps each emitted response into a LoanAppState
 * through a mapper built fresh on every execute.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class CheckNewLoanAppUseCase @Inject constructor(
    scheduler: ThreadDispatcher,
    private val repository: LoanAppRepository
) : ObservableUseCase<PlaceholderBase, LoanAppState>(scheduler) {

    override fun execute(params: PlaceholderBase): Single<LoanAppState> {
        val mapper = ReportStatusResponseMapper(RequestMapper())
        return repository.api.checkNewLoanApp().map {
            mapper.map(it)
        }
    }
}
