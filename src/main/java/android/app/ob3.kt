package android.app

import javax.inject.Inject
import io.reactivex.Single

/**
 * Submits a contract (submitLoanContract, the contract id and the action in the param) and
 * answers the contract with its new status.
 */
class ob3 @Inject constructor(private val repository: ContractApiHolder) : SingleCallUseCase<SubmitLoanContractParam, LoanContract>() {
    override fun c(params: SubmitLoanContractParam): Single<LoanContract> =
        repository.api.submitLoanContract(params.contractId, params.action)
            .map { LoanContract(it.contractId, it.contractStatusCode, it.processDate, it.requiredSignWithin) }
}
