/*
 * On each call, builds a ContractPersonParam from the received string and the contract view
 * model's person type, then runs the person-status check with a SignContractStatusObserver on the
 * status view model.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

class SignContractCallback(val fragment: LoanSignContractStep1Fragment) : xg<String?> {
    override fun a(it: String?) {
        with(fragment) {
            statusViewModel.checkPersonStatusUseCase.execute(
                    ContractPersonParam(
                            it!!,
                            contractViewModel.getPersonType()
                    ),
                    SignContractStatusObserver(statusViewModel)
            )
        }
    }
}
