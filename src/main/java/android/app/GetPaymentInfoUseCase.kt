/*
 * Use case that fetches payment info for one loan, selected by loan type and account number, and
 * maps the API reply into a PaymentDomain.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Single

class GetPaymentInfoUseCase @Inject constructor(
    threadDispatcher: ThreadDispatcher,
    private val repository: DmsPaymentApiHolder
) : ObservableUseCase<LoanParam, PaymentDomain>(threadDispatcher) {

    override fun buildUseCase(params: LoanParam): Single<PaymentDomain> {
        val loanType = params.loanType
        val acctNo = params.acctNo
        val mapper = PaymentInfoMapper()
        return repository.api.getPaymentInfo(loanType, acctNo).map { mapper.toDomain(it) }
    }
}
