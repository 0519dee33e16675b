package android.app

import com.valdenia.dsl.core.extension.toDisplayCitizenId
import com.valdenia.dsl.data.remote.DslDmsAdjustmentAPI
import javax.inject.Inject
import io.reactivex.Single

/**
 * The adjustment detail's load: one request of the account (getAdjustmentRequest) with the
 * signed-in borrower and the selected account, as the detail screen shows them.
 */
class m93 @Inject constructor(
    private val api: DslDmsAdjustmentAPI,
    private val userInfo: bf3,
    private val userAccount: af3
) : SingleCallUseCase<AdjustmentParams, AdjustmentDetail>() {

    override fun c(params: AdjustmentParams): Single<AdjustmentDetail> =
        api.getAdjustmentRequest(params.loanType, params.acctNo, params.requestNo).map { toDetail(it) }

    private fun toDetail(r: AdjustmentInfoResponse): AdjustmentDetail {
        val user = userInfo.getOrNull(Unit)
        val account = userAccount.getOrNull(Unit)
        // An approved request shows the deduction it set; any other the deduction still in force.
        val approved = r.requestStatus == ApprovalStatus.APPROVED.name
        return AdjustmentDetail(
            quotaTitle = if (approved) "ยอดหักที่ปรับแล้ว" else "ยอดหักปัจจุบัน",
            quotaBalanceOrActualQuota = (if (approved) r.newDeductAmount else r.defaultDeductAmount ?: r.previousDeductAmount).formatAmount(),
            statusCode = r.requestStatus,
            responseDate = r.approvalDate ?: r.requestDate,
            reasonCode = r.reasonCode,
            reasonOther = r.additionReason,
            amountRequest = r.newDeductAmount,
            actualQuotaDate = r.lastCalculateDefaultAmount,
            effectiveMonth = r.startAdjustDeductDue,
            previousCalculate = r.previousDeductAmount,
            adjustmentPayment = r.previousDeductAmount - r.newDeductAmount,
            rejectReason = r.approvalReason,
            borrower = AdjustmentDetail.Borrower(
                user.getTitledFullName(), user.citizenID.toDisplayCitizenId(), user.unknownDobFlag, user.dob,
                account.receivingAcct, account.acctStatus, user.contact
            )
        )
    }
}
