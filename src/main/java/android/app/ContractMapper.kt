/*
 * Converts promotion and overdue-payment models into display models with dates and amounts
 * preformatted as strings; the two methods are independent of each other.
 */
package android.app

import com.valdenia.dsl.core.extension.toWrapDate

class ContractMapper {
    /**
     * A null list gives an empty list; per item, a missing date becomes an empty string and a
     * missing interest, penalty or total becomes "0.00".
     */
    fun mapSchedules(promotions: List<Promotion>?): List<PromotionsView> {
        return promotions?.map {
            PromotionsView(
                campaign = it.campaign,
                description = it.description,
                effectiveEnd = it.effectiveEnd?.toWrapDate() ?: "",
                effectiveStart = it.effectiveStart?.toWrapDate() ?: "",
                interest = it.interest?.formatAmount() ?: "0.00",
                note = it.note,
                penalty = it.penalty?.formatAmount() ?: "0.00",
                totalAmount = it.totalAmount?.formatAmount() ?: "0.00",
                tranType = it.tranType
            )
        } ?: emptyList()
    }

    /**
     * Null input gives null. Absent court, lawyer and litigation fees stay null rather than
     * defaulting to "0.00", unlike the promotion amounts.
     */
    fun mapContract(paymentOverdue: PaymentOverdue?): PaymentOverdueView? {
        return paymentOverdue?.let { payOverdue ->
            PaymentOverdueView(
                caption = payOverdue.caption,
                accumulateInterest = payOverdue.accumulateInterest.formatAmount(),
                principal = payOverdue.principal.formatAmount(),
                penalty = payOverdue.penalty.formatAmount(),
                totalAmount = payOverdue.totalAmount.formatAmount(),
                courtFee = payOverdue.courtFee?.formatAmount(),
                lawyerFee = payOverdue.lawyerFee?.formatAmount(),
                litigationExpense = payOverdue.litigationExpense?.formatAmount(),
                promotion = payOverdue.promotion
            )
        }
    }
}
