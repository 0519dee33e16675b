/*
 * Forwards a completable's lifecycle into the view model's unsubscribeResult. Subscription and
 * errors go through StringBuilders helpers, and completion posts Resource.Success(true).
 */
package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginViewModel

class LoginObserver(
    private val viewModel: LoginViewModel
) : CompletableCallback() {

    override fun onSubscribed() {
        StringBuilders.emitSuccessProcessor(null, 1, viewModel.unsubscribeResult)
    }

    override fun onComplete() {
        viewModel.unsubscribeResult.k(Resource.Success(true))
    }

    override fun onError(error: Throwable) {
        StringBuilders.emitErrorProcessor(error, viewModel.unsubscribeResult)
    }
}
