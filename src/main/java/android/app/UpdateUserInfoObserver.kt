package android.app

import com.valdenia.dsl.presentation.edituserinfo.viewmodel.EditUserInfoViewModel
import io.reactivex.observers.DisposableCompletableObserver

/** The name and citizen-data update's result into the view model's userInfoState (loading, done, error). */
class UpdateUserInfoObserver(private val viewModel: EditUserInfoViewModel) : DisposableCompletableObserver() {
    override fun onStart() {
        viewModel.userInfoState.k(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.userInfoState.k(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.userInfoState.k(Resource.Error(e))
    }
}
