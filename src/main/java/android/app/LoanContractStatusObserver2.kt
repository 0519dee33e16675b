/*
 * Wraps each callback's outcome in a Resource and hands it to statusResult.k: a gives Loading, g
 * gives Success with the person status list, and onError gives Error with the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loancontractstatus.viewmodel.LoanContractStatusViewModel

class LoanContractStatusObserver2(private val loanContractStatusViewModel: LoanContractStatusViewModel) :
    ev2<List<PersonStatusInfo>>() {
    override fun a() {
        loanContractStatusViewModel.statusResult.k(Resource.Loading())
    }

    override fun g(response: List<PersonStatusInfo>) {
        loanContractStatusViewModel.statusResult.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        loanContractStatusViewModel.statusResult.k(Resource.Error(e))
    }
}
