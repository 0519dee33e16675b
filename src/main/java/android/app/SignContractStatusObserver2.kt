package android.app

import com.valdenia.dsl.presentation.loansigncontract.viewmodel.SignContractStatusViewModel
import io.reactivex.observers.DisposableCompletableObserver

/** Posts the profile refresh into personStatusState: loading, then done (true) or the error. */
class SignContractStatusObserver2(private val viewModel: SignContractStatusViewModel) : DisposableCompletableObserver() {
    override fun onStart() {
        viewModel.personStatusState.setValue(Resource.Loading())
    }

    override fun onComplete() {
        viewModel.personStatusState.setValue(Resource.Success(true))
    }

    override fun onError(e: Throwable) {
        viewModel.personStatusState.setValue(Resource.Error(e))
    }
}
