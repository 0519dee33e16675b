/*
 * Reacts to the state of a contract action in the sign-contract step 1 fragment. While loading, it
 * shows the loader. On success, it reloads the contract and requests a generated "loan_contract"
 * document. On error, it hides the loader and then either navigates or shows an alert.
 */
package android.app

import com.valdenia.dsl.core.exception.DslException
import com.valdenia.dsl.core.extension.showAlert
import com.valdenia.dsl.core.extension.toError
import com.valdenia.dsl.core.extension.toGone
import com.valdenia.dsl.core.extension.toVisible
import com.valdenia.dsl.presentation.loansigncontract.LoanSignContractStep1Fragment
import th.or.studentloan.app.R

class LoanSignContractObserver3(
    val fragment: LoanSignContractStep1Fragment
) : StateObserver<Resource<Any>> {

    override fun onStateChanged(resource: Resource<Any>) {
        with(fragment) {
            when (resource) {
                is Resource.Loading -> {
                    // On the success path this observer never hides the loader.
                    binding.loading.toVisible()
                }
                is Resource.Success -> {
                    contractViewModel.run {
                        // The reloaded contract is handed to SignContractObserver2, which is given
                        // the contract view model.
                        getLoanContractUseCase.execute(SingleParam(getContractId()), SignContractObserver2(contractViewModel))
                    }
                    // The request uses the same contract id as the reload, together with the
                    // person type and the fixed "loan_contract" argument.
                    generateViewModel.generateDocument(
                        contractViewModel.getContractId(),
                        contractViewModel.getPersonType(),
                        "loan_contract"
                    )
                }
                is Resource.Error -> {
                    binding.loading.toGone()
                    // toError turns the throwable into a DslException, whose resultCode and desc
                    // decide the branch below.
                    val error: DslException = resource.throwable.toError()
                    // "422-LOS-013" moves on to the next sign-contract step instead of alerting.
                    // Any other error shows an alert whose button closes the screen.
                    if(error.resultCode == "422-LOS-013") {
                        navigateTo(R.id.nextToLoanSignContract)
                    } else {
                        showAlert(
                            code = error.resultCode,
                            message = error.desc,
                            onConfirm = RefreshContractAction(fragment)
                        )
                    }
                }
            }
        }
    }
}
