package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel
import io.reactivex.observers.DisposableCompletableObserver

/** The contact update's result into the view model's contactInfoState (loading, done, error). */
class EditContactInfoResultCallback(private val viewModel: EditUserInfoViewModel) : DisposableCompletableObserver() {
    override fun onStart() {
        viewModel.contactInfoState.k(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.contactInfoState.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.contactInfoState.k(Resource.Error(e))
    }
}
