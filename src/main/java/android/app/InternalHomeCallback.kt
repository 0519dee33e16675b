/*
 * Feeds an InternalUserInfo request into the view model's userInfoState. Start calls
 * emitSuccessProcessor, a response is wrapped in Resource.Success and passed to k, and an error
 * goes to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.internal.internalhome.viewmodel.InternalHomeViewModel

class InternalHomeCallback(
    private val viewModel: InternalHomeViewModel
) : BaseObserver<InternalUserInfo>() {
    override fun onStart() {
        viewModel.userInfoState.emitSuccessProcessor()
    }

    override fun onSuccess(response: InternalUserInfo) {
        viewModel.userInfoState.k(Resource.Success(response))
    }

    override fun onError(error: Throwable) {
        viewModel.userInfoState.emitErrorProcessor(error)
    }
}
