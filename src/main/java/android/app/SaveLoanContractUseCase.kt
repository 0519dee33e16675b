/*
 * Saves the borrower's receiving bank account for a contract by sending the contract id with a
 * request built from the params. The result is a Completable with no payload.
 */
package android.app

import javax.inject.Inject
import io.reactivex.Completable

class SaveLoanContractUseCase @Inject constructor(
    scheduler: FlowFactory,
    private val repository: ContractApiHolder
) : UseCase<SaveLoanContractRecAcctParam, Completable>(scheduler) {

    /**
     * Builds a new request from the nine fields of params.request, in the order the request
     * constructor takes them.
     */
    override fun execute(params: SaveLoanContractRecAcctParam): Completable {
        return repository.api
            .saveLoanContractRecAcct(
                params.contractId,
                SaveLoanContractRecAcctRequest(params.request.borrowerAccBankCode, params.request.borrowerAccNo, params.request.borrowerAccNoDisplay, params.request.borrowerAccName, params.request.borrowerAccBranchNo, params.request.borrowerAccBranchName, params.request.contractType, params.request.signType, params.request.paymentFrequencyFlag))
    }

}
