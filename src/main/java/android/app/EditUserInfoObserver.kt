package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel

class EditUserInfoObserver(val viewModel: EditUserInfoViewModel) : CompletableCallback() {

    override fun onSubscribed() {
        Outlines.postLoading(null, 1, viewModel.addressState)
    }

    override fun onComplete() {
        // Success carries true, since a completable emits no value.
        viewModel.addressState.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        Outlines.postError(e, viewModel.addressState)
    }

}
