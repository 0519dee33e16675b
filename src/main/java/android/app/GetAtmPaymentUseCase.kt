package android.app

import javax.inject.Inject

class GetAtmPaymentUseCase @Inject constructor(
    threadDispatcher: FlowFactory,
    private val repository: PaymentRepository,
) : ObservableUseCase<GetAtmPaymentParams, GetAtmPayment?>(threadDispatcher) {

    override fun execute(param: GetAtmPaymentParams): RxSingle<GetAtmPayment?> {
        // The body carries only payAmount. loanType and acctNo travel as separate arguments, and
        // the mapped result may be null.
        return repository.paymentApi.getAtmPayment(
            loanType = param.loanType,
            accountNo = param.acctNo,
            request = AtmPaymentRequest(
                totalPaymentAmount = param.atmPayment.payAmount,
            ),
        ).map(InfoMapperFunction(AtmPaymentMapper()))
    }
}
