/*
 * Turns the address submission's lifecycle into states on viewModel.addressResult: loading when
 * the call starts, Success holding the BorrowerRegisterInfo, or an error built from the Throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loansubmitaddress.viewmodel.LoanSubmitAddressViewModel

class AddressSubmitCallback(
    private val viewModel: LoanSubmitAddressViewModel
) : BaseObserver<BorrowerRegisterInfo>() {
    override fun onStart() {
        emitLoadingSubject(viewModel.addressResult)
    }

    override fun onSuccess(res: BorrowerRegisterInfo) {
        viewModel.addressResult.value = Resource.Success(res)
    }

    override fun onError(error: Throwable) {
        emitErrorSubject(error, viewModel.addressResult)
    }
}
