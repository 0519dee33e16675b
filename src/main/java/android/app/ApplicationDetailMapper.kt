/*
 * Converts a PaymentInfoResponse into a PaymentInfo2 by copying scalar fields across and
 * rebuilding the nested due, overdue and promotion objects. The injected DetailMapper2 handles the
 * parts that need more than a copy: toDetail for each payment's promotion and toItems for each
 * promotion's description. A null duePayment, overduePayment or promotions list stays null rather
 * than becoming an empty value.
 */
package android.app

class ApplicationDetailMapper(
    val mapper: DetailMapper2
) : Mapper<PaymentInfoResponse, PaymentInfo2> {
    override fun apply(data: PaymentInfoResponse): PaymentInfo2 {
        return PaymentInfo2(
            debtBalance = data.debtBalance,
            lastDuePayment = data.lastDueDate,
            duePayment = data.duePayment?.let {
                // Built only when duePayment is present; ?.let leaves the field null otherwise.
                PaymentDue(
                    caption = it.caption,
                    accumulateInterest = it.accumulateInterest,
                    principal = it.principal,
                    penalty = it.penalty,
                    totalAmount = it.totalAmount,
                    accruedPrincipal = it.accruedPrincipal,
                    dueDate = it.dueDate,
                    courtFee = it.courtFee,
                    lawyerFee = it.lawyerFee,
                    litigationExpense = it.litigationExpense,
                    promotion = mapper.toDetail(it.promotion)
                )
            },
            overduePayment = data.overduePayment?.let {
                // Unlike PaymentDue, this type has no accruedPrincipal or dueDate, so those
                // response fields are not carried over.
                PaymentOverdue(
                    caption = it.caption,
                    accumulateInterest = it.accumulateInterest,
                    principal = it.principal,
                    penalty = it.penalty,
                    totalAmount = it.totalAmount,
                    courtFee = it.courtFee,
                    lawyerFee = it.lawyerFee,
                    litigationExpense = it.litigationExpense,
                    promotion = mapper.toDetail(it.promotion)
                )
            },
            courtFee = data.courtFee,
            lawyerFee = data.lawyerFee,
            litigationExpense = data.litigationExpense,
            promotions = data.promotions?.map {
                // map keeps the response's promotion order, and each description list goes through
                // toItems.
                Promotion(
                    campaign = it.campaign,
                    description = mapper.toItems(it.description),
                    effectiveEnd = it.effectiveEnd,
                    effectiveStart = it.effectiveStart,
                    interest = it.interest,
                    note = it.note,
                    penalty = it.penalty,
                    totalAmount = it.totalAmount,
                    tranType = it.tranType
                )
            },
            tdrOpen = data.tdrOpen,
            tdrStatusCode = data.tdrStatusCode,
            tdrStatusName = data.tdrStatusName,
            tdrContactPhoneNo = data.tdrContactPhoneNo,
            compromiseContactPhoneNo = data.compromiseContactPhoneNo,
            compromiseOpen = data.compromiseOpen,
            compromiseStatusCode = data.compromiseStatusCode,
            compromiseStatusName = data.compromiseStatusName
        )
    }
}
