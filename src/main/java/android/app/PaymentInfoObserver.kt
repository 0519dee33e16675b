/*
 * Receives one PaymentInfo2 result and publishes it through the view model's paymentInfoResult.
 * onStart signals the holder first, onSuccess turns the raw data into the display model
 * PaymentInfo4 and stores it as Resource.Success, and onError passes the throwable on. During the
 * conversion, money values go through AmountFormatter, dates through toWrapDateTime, and the
 * overdue payment and promotions through a ContractMapper.
 */
package android.app

import com.valdenia.dsl.core.extension.toWrapDateTime
import com.valdenia.dsl.presentation.payment.viewmodel.PaymentInfoViewModel

class PaymentInfoObserver(
    val viewModel: PaymentInfoViewModel
) : BaseObserver<PaymentInfo2>() {

    override fun onStart() {
        viewModel.paymentInfoResult.emitSuccessProcessor()
    }

    override fun onSuccess(value: PaymentInfo2) {
        // A new mapper is made for each result and handles the overdue contract and the promotion
        // schedules.
        val contractMapper = ContractMapper()
        // Nullable inputs stay null: lastDuePayment, duePayment and the court, lawyer and
        // litigation fees are formatted only when present, so a missing duePayment yields a null
        // PaymentDueView rather than zero amounts.
        val paymentInfo = PaymentInfo4(
            debtBalance = AmountFormatter.formatAmount(value.debtBalance),
            lastDuePayment = value.lastDuePayment?.toWrapDateTime(),
            duePayment = value.duePayment?.let { it ->
                PaymentDueView(
                    it.caption,
                    AmountFormatter.formatAmount(it.accumulateInterest),
                    AmountFormatter.formatAmount(it.principal),
                    AmountFormatter.formatAmount(it.penalty),
                    AmountFormatter.formatAmount(it.totalAmount),
                    AmountFormatter.formatAmount(it.accruedPrincipal),
                    it.dueDate.toWrapDateTime(),
                    it.dueDate.toWrapDateTime(),
                    it.courtFee?.run { AmountFormatter.formatAmount(this) },
                    it.lawyerFee?.run { AmountFormatter.formatAmount(this) },
                    it.litigationExpense?.run { AmountFormatter.formatAmount(this) },
                    it.promotion
                )
            },
            overduePayment = contractMapper.mapContract(value.overduePayment),
            courtFee = value.courtFee?.run { AmountFormatter.formatAmount(this) },
            lawyerFee = value.lawyerFee?.run { AmountFormatter.formatAmount(this) },
            litigationExpense = value.litigationExpense?.run {
                AmountFormatter.formatAmount(
                    this
                )
            },
            promotions = contractMapper.mapSchedules(value.promotions),
            tdrOpen = value.tdrOpen,
            tdrStatusCode = value.tdrStatusCode,
            tdrStatusName = value.tdrStatusName,
            tdrContactPhoneNo = value.tdrContactPhoneNo,
            compromiseContactPhoneNo = value.compromiseContactPhoneNo,
            compromiseOpen = value.compromiseOpen,
            compromiseStatusCode = value.compromiseStatusCode,
            compromiseStatusName = value.compromiseStatusName
        )
        // The value is stored only after every field is mapped, so an exception thrown while
        // formatting leaves no success value in the holder.
        viewModel.paymentInfoResult.value = Resource.Success(paymentInfo)
    }

    override fun onError(e: Throwable) {
        viewModel.paymentInfoResult.emitErrorProcessor(e)
    }

}
