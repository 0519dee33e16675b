package android.app

import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import io.reactivex.Single
import javax.inject.Inject

/**
 * The adjustment history's load: the account's requests, newest first as the server lists them
 * (the status call's history), with the reasons to name them by.
 */
class l93 @Inject constructor(
    private val historyApi: AdjustmentHistoryAPI,
    private val api: DslDmsAdjustmentAPI
) : SingleCallUseCase<LoanTypeRequest2, AdjustmentHistory>() {

    override fun c(params: LoanTypeRequest2): Single<AdjustmentHistory> = Single.zip(
        historyApi.getAdjustmentRequestStatus(params.loanType, params.acctNo).map { status ->
            status.history.map {
                AdjustmentInfo(
                    it.requestNo, it.reasonCode, it.additionReason, it.requestStatus, it.requestDate, it.employer,
                    it.defaultDeductAmount, it.lastCalculateDefaultAmount, it.previousDeductAmount, it.newDeductAmount,
                    it.startAdjustDeductDue, it.lastAdjustDeductDue, it.approvalDate, it.approvalReason
                )
            }
        },
        api.getAdjustmentReason(params.loanType, params.acctNo).map { list -> list.map { AdjustmentReason.from(it) } }
    ) { requests, reasons -> AdjustmentHistory(requests, reasons) }
}
