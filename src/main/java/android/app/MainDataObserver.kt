package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel

class MainDataObserver(
  private val viewModel: MainViewModel,
) : ResponseObserver<AuthToken>() {
  override fun onRequestStart() {
    // Subscribing emits Loading through emitSuccessProcessor with null; the token arrives later as
    // Success(response).
    viewModel.authorizationResult.emitSuccessProcessor(null)
  }

  override fun onSuccess(response: AuthToken) {
    viewModel.authorizationResult.k(Resource.Success(response))
  }

  override fun onError(error: Throwable) {
    viewModel.authorizationResult.emitErrorProcessor(error)
  }
}
