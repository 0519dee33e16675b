package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Makes the contract of an approved loan application (addLoanContract, the application's id in
 * the param) and answers the new contract.
 */
class bb3 @Inject constructor(private val repository: ContractApiHolder) : SingleCallUseCase<SingleParam, LoanContract>() {
    override fun c(params: SingleParam): Single<LoanContract> =
        repository.api.addLoanContract(params.param)
            .map { LoanContract(it.contractId, it.contractStatusCode, it.processDate, it.requiredSignWithin) }
}
