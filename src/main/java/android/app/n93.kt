package android.app

import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import io.reactivex.Single
import javax.inject.Inject

/**
 * The landing screen's load: the account's deduction status and the reasons one may give, both
 * from the server (getAdjustmentRequestStatus, getAdjustmentReason), with a blank request.
 */
class n93 @Inject constructor(private val api: DslDmsAdjustmentAPI) :
    SingleCallUseCase<LoanTypeRequest2, AdjustmentRequestResource>() {

    override fun c(params: LoanTypeRequest2): Single<AdjustmentRequestResource> = Single.zip(
        api.getAdjustmentRequestStatus(params.loanType, params.acctNo),
        api.getAdjustmentReason(params.loanType, params.acctNo).map { list -> list.map { AdjustmentReason.from(it) } }
    ) { status, reasons -> AdjustmentRequestResource(status, reasons, AdjustmentCreateRequestInfo()) }
}
