/*
 * Mirrors a search call's lifecycle into the view model's result: Loading on start, then Success
 * wrapping the response or Error wrapping the throwable.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalloansearch.viewmodel.InternalLoanSearchViewModel

class InternalLoanSearchObserver2(private val viewModel: InternalLoanSearchViewModel): BaseObserver<InternalLoanSearch>() {
    override fun onStart() {
        viewModel.result.value = Resource.Loading()
    }

    override fun onSuccess(response: InternalLoanSearch) {
        viewModel.result.value =
            Resource.Success(response)
    }

    override fun onError(error: Throwable) {
        viewModel.result.value = Resource.Error(error)
    }
}
