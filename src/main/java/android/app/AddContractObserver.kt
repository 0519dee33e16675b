package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel

/**
 * Routes the contract's OpenID (Paotang) link request's start, link and failure into
 * viewModel.openIdState.
 */
class AddContractObserver(private val viewModel: SignContractChannelViewModel) : BaseObserver<String>() {

    override fun onStart() {
        CommonUseCase.postLoading(null, 1, viewModel.openIdState)
    }

    override fun onSuccess(link: String) {
        viewModel.openIdState.value = Resource.Success(link)
    }

    override fun onError(error: Throwable) {
        CommonUseCase.postError(error, viewModel.openIdState)
    }
}
