/*
 * Completable callback that reports an address operation to the view model's addressState: Loading
 * on start, Success(true) on completion, and Error carrying the throwable on failure.
 */
package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

class EditUserInfoObserver(val viewModel: EditUserInfoViewModel) : CompletableCallback() {

    override fun onStart() {
        viewModel.addressState.k(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.addressState.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.addressState.k(Resource.Error(e))
    }

}
