package android.app

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Saves the receiving account, sign type, contract type and payment frequency on a contract
 * (saveLoanContractRecAcct); the observer hears when it is done.
 */
class mb3 @Inject constructor(private val repository: ContractApiHolder) {
    val a = SingleCallUseCase.Disposables()

    fun execute(params: SaveLoanContractRecAcctParam, observer: DisposableCompletableObserver) {
        val r = params.request
        try {
            a.add(
                repository.api.saveLoanContractRecAcct(
                    params.contractId,
                    LoanContractBody(r.borrowerAccBankCode, r.borrowerAccNo, r.borrowerAccNoDisplay, r.borrowerAccName,
                        r.borrowerAccBranchNo, r.borrowerAccBranchName, r.contractType, r.signType, r.paymentFrequencyFlag)
                ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer)
            )
        } catch (e: Exception) {
            observer.onError(e)
        }
    }
}
