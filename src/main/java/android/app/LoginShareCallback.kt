/*
 * Forwards a CheckAllowLocationResult request's lifecycle into viewModel.navigationEvents. onStart
 * calls emitSuccessProcessor with a null payload, onNext wraps the response in Resource.Success,
 * and onError passes the throwable to emitErrorProcessor.
 */
package android.app

import com.valdenia.dsl.presentation.login.viewmodel.LoginShareViewModel

class LoginShareCallback(val viewModel: LoginShareViewModel) :
        BaseObserver<CheckAllowLocationResult>() {
    override fun onStart() {
        CommonUtils.emitSuccessProcessor(null, 1, viewModel.navigationEvents)
    }

    override fun onNext(response: CheckAllowLocationResult) {
        viewModel.navigationEvents.k(Resource.Success(response))
    }

    override fun onError(e: Throwable) {
        CommonUtils.emitErrorProcessor(e, viewModel.navigationEvents)
    }
}
