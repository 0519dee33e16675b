/*
 * On click, runs the edit-profile sign-contract use case for the current contract id, with a
 * SignContractStatusObserver2 bound to the status view model taking the result.
 */
package android.app

import android.view.View
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment

class SignContractClickListener(val fragment: LoanSignContractStep1Fragment) : View.OnClickListener {
    override fun onClick(view: View) {
        with(fragment){
            val model = statusViewModel
            val contractId = contractViewModel.getContractId()
            model.editProfileLoanSignContractUseCase.execute(
                SignContractStatusParam(contractId),
                SignContractStatusObserver2(model),
            )
        }
    }
}
