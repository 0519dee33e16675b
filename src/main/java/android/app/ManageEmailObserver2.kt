/*
 * Feeds a completable task's start, completion and failure into the view model's userInfoResult,
 * so anything watching that result sees each stage.
 */
package android.app

import com.valdenia.dsl.presentation.manageemail.viewmodel.ManageEmailViewModel

class ManageEmailObserver2(private val viewModel: ManageEmailViewModel) :
    CompletableCallback() {

    override fun onStart() {
        CommonUtils.emitSuccessProcessor(null, 1, viewModel.userInfoResult)
    }

    override fun onComplete() {
        // The task finishes without a value, so Success(true) alone marks that it completed.
        viewModel.userInfoResult.postValue(Resource.Success(true))
    }

    override fun onError(t: Throwable) {
        CommonUtils.emitErrorProcessor(t, viewModel.userInfoResult)
    }
}
