package android.app

import javax.inject.Inject

class ReportPersonalStatusUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    val repository: SuspensionRepository
) : ObservableUseCase<CreateReportPersonalStatusParam, CreateReportPersonalStatusInfo>(threadDispatcher) {

    override fun buildUseCase(params: CreateReportPersonalStatusParam) =
        ReportPersonalStatusMapper().let { mapper ->
            val info = params.createReportPersonalStatus
            // Loan type, account number and request number go in the call; the report itself is the
            // request body.
            repository.api.createReportPersonalStatus(
                params.loanType,
                params.acctNo,
                params.requestNo,
                info
            ).map { mapper.toReportPersonalStatusDomain(it) }
        }
}
