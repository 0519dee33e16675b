package android.app

import com.valdenia.dsl.presentation.payment.PaymentFormFragment

/** The payment form's alert button that asks for the payment information again. */
class LeftRefreshAction(private val fragment: PaymentFormFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getPaymentInfoUseCase.execute(
            LoanParam(fragment.userAccount.loanType, fragment.userAccount.acctNo),
            PaymentInfoObserver(fragment.viewModel)
        )
    }
}
