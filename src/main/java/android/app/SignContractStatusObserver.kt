/*
 * Mirrors each stage of the contract status request into the view model's contractListState. It
 * sets Loading when the request starts, then Success with the person list or Error with the
 * throwable.
 */
package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractStatusViewModel

class SignContractStatusObserver(
    private val viewModel: SignContractStatusViewModel
) : BaseObserver<List<PersonStatusInfo>>() {
    override fun onStart() {
        viewModel.contractListState.setValue(Resource.Loading())
    }

    override fun onSuccess(t: List<PersonStatusInfo>) {
        viewModel.contractListState.setValue(Resource.Success(t))
    }

    override fun onError(e: Throwable) {
        viewModel.contractListState.setValue(Resource.Error(e))
    }

}
