package android.app

import com.valdenia.dsl.presentation.common.viewmodel.MainViewModel

class MainDataObserver(
  private val viewModel: MainViewModel,
) : ResponseObserver<AuthToken>() {
  override fun onSubscribed() {
    // Subscribing emits through emitSuccess with null; the token arrives later as
    // Success(response).
    viewModel.authorizationResult.emitSuccess(null)
  }

  override fun onResponse(response: AuthToken) {
    viewModel.authorizationResult.onNext(Resource.Success(response))
  }

  override fun onError(error: Throwable) {
    viewModel.authorizationResult.emitError(error)
  }
}
