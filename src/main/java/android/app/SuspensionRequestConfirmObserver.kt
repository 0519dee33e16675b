/*
 * Relays the suspension-request submission into the view model's submitResultState: a() posts
 * Loading, g posts Success with the CreateSuspensionInfo, and onError posts Error with the
 * throwable.
 */
package android.app

import com.valdenia.dsl.presentation.requestsuspension.viewmodel.SuspensionRequestConfirmViewModel

class SuspensionRequestConfirmObserver(
    private val viewModel: SuspensionRequestConfirmViewModel
) : ev2<CreateSuspensionInfo>() {

    override fun a() {
        viewModel.submitResultState.k(Resource.Loading())
    }

    override fun g(response: CreateSuspensionInfo) {
        viewModel.submitResultState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.submitResultState.k(Resource.Error(error))
    }
}
