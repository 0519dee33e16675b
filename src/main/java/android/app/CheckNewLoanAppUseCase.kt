package android.app

import javax.inject.Inject

class CheckNewLoanAppUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: LoanAppRepository
) : ObservableUseCase<PlaceholderBase>(scheduler) {

    override fun execute(params: PlaceholderBase): RxSingle<GetReportStatusInfoResponse> {
        // Each call builds its own mapper to turn the response into domain form.
        val mapper = ReportStatusResponseMapper()
        return repository.api.checkNewLoanApp().map {
            mapper.toNewLoanAppDomain(it)
        }
    }
}
