/*
 * Feeds the borrower dashboard's paymentInfoLiveData from a PaymentDomain stream. onStart runs
 * first and hands that live data to CommonUseCase.emitSuccessProcessor. Each onNext then turns the
 * domain object into a display-ready PaymentDetailModel and publishes it as Resource.Success.
 * onError passes the failure to emitErrorSubject for the same live data. All three callbacks write
 * to one target, so observers of paymentInfoLiveData see the whole request lifecycle in one place.
 */
package android.app

import com.valdenia.dsl.core.extension.toWrapDate
import com.valdenia.dsl.core.extension.toWrapDateTime
import com.valdenia.dsl.presentation.dashboard.viewmodel.BorrowerDashboardViewModel

class PaymentResultObserver(private val viewModel: BorrowerDashboardViewModel) :
    BaseObserver<PaymentDomain>() {
    override fun onStart() {
        CommonUseCase.emitSuccessProcessor(null, 1, viewModel.paymentInfoLiveData)
    }

    override fun onNext(value: PaymentDomain) {
        // run makes the PaymentMapper the receiver, so its mapContract and mapSchedules can be
        // called unqualified for the overdue contract and promotion schedule fields.
        val model = PaymentMapper().run {
            // Amounts go through AmountFormatter and dates through toWrapDate or toWrapDateTime. A
            // null duePayment, lastDuePayment or optional fee stays null through ?.let instead of
            // being formatted.
            PaymentDetailModel(
                debtBalance = AmountFormatter.formatAmount(value.debtBalance),
                lastDuePayment = value.lastDuePayment?.toWrapDateTime(),
                duePayment = value.duePayment?.let { payment ->
                    DueDetails(
                        dueDate = payment.dueDate.toWrapDate(),
                        payDate = payment.dueDate.toWrapDate(),
                        caption = payment.caption,
                        accumulateInterest = AmountFormatter.formatAmount(payment.accumulateInterest),
                        penalty = AmountFormatter.formatAmount(payment.penalty),
                        principal = AmountFormatter.formatAmount(payment.principal),
                        totalAmount = AmountFormatter.formatAmount(payment.totalAmount),
                        courtFee = payment.courtFee?.let { AmountFormatter.formatAmount(it) },
                        accruedPrincipal = payment.accruedPrincipal?.let { AmountFormatter.formatAmount(it) },
                        lawyerFee = payment.lawyerFee?.let { AmountFormatter.formatAmount(it) },
                        litigationExpense = payment.litigationExpense?.let {
                            AmountFormatter.formatAmount(it)
                        },
                        promotion = payment.promotion
                    )
                },
                overduePayment = mapContract(value.overduePayment),
                courtFee = value.courtFee?.let { AmountFormatter.formatAmount(it) },
                lawyerFee = value.lawyerFee?.let { AmountFormatter.formatAmount(it) },
                litigationExpense = value.litigationExpense?.let { AmountFormatter.formatAmount(it) },
                promotions = mapSchedules(value.promotions),
                tdrOpen = value.tdrOpen,
                tdrStatusCode = value.tdrStatusCode,
                tdrStatusName = value.tdrStatusName,
                tdrContactPhoneNo = value.tdrContactPhoneNo,
                compromiseContactPhoneNo = value.compromiseContactPhoneNo,
                compromiseOpen = value.compromiseOpen,
                compromiseStatusCode = value.compromiseStatusCode,
                compromiseStatusName = value.compromiseStatusName,
            )
        }

        // Each emission replaces the previous model, wrapped in Resource.Success so observers can
        // tell it apart from the error path.
        viewModel.paymentInfoLiveData.value = Resource.Success(model)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(
            error,
            viewModel.paymentInfoLiveData
        )
    }
}
