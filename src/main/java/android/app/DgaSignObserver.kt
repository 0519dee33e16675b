package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractChannelViewModel

/**
 * Routes the DGA signing link request's start, link and failure into viewModel.dgaState.
 */
class DgaSignObserver(private val viewModel: SignContractChannelViewModel) : BaseObserver<String>() {

    override fun onStart() {
        CommonUseCase.postLoading(null, 1, viewModel.dgaState)
    }

    override fun onSuccess(link: String) {
        viewModel.dgaState.value = Resource.Success(link)
    }

    override fun onError(error: Throwable) {
        CommonUseCase.postError(error, viewModel.dgaState)
    }
}
