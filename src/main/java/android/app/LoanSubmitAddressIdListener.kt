/*
 * For a given id, passes the id with an AddressSubmitCallback to the address model's borrower
 * register use case. Right after that, it asks the loan app view model to fetch the loan app for
 * the same id.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.LoanSubmitAddressFragment

class LoanSubmitAddressIdListener(val fragment: LoanSubmitAddressFragment) : xg<String> {

    override fun a(it: String) {
        val a = fragment
        val model = a.addressViewModel
        model.getBorrowerRegisterUseCase.b(it, AddressSubmitCallback(model))
        a.loanAppViewModel.fetchLoanApp(it)
    }
}
