package android.app

import javax.inject.Inject

class ReportPersonalStatusUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    val repository: SuspensionRepository
) : ObservableUseCase<CreateReportPersonalStatusParam, Any>(threadDispatcher) {

    override fun buildUseCase(params: CreateReportPersonalStatusParam) =
        ReportPersonalStatusMapper(repository.preference.language).let { mapper ->
            val info = params.createReportPersonalStatus
            // Loan type, account number and request number go in the call. The four report fields
            // are copied into the request body.
            repository.api.createReportPersonalStatus(
                params.loanType,
                params.acctNo,
                params.requestNo,
                ReportPersonalStatusRequest(info.personalStatus, info.reportDate, info.reason, info.remark)
            ).map { mapper.toReportPersonalStatusDomain(it) }
        }
}
