package android.app

import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalGetStatementViewModel

/** The staff statement's call into the view model's result: Loading on start, then Success or Error. */
class ow3(private val viewModel: InternalGetStatementViewModel) : BaseObserver<MasterDataResult>() {
    override fun onStart() {
        viewModel.result.value = Resource.Loading()
    }

    override fun onSuccess(response: MasterDataResult) {
        viewModel.result.value = Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.result.value = Resource.Error(error)
    }
}
