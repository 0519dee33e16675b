/*
 * Turns a Completable's signals into Resource values handed to unitResult, so the screen sees
 * loading first and then one outcome.
 */
package android.app

import com.valdenia.dsl.presentation.loansigndisbursement.viewmodel.SignDisbursementStatusViewModel
import io.reactivex.observers.DisposableCompletableObserver

/** Posts the profile refresh into unitResult: loading, then done or the error. */
class SignDisbursementStatusObserver2(private val viewModel: SignDisbursementStatusViewModel) : DisposableCompletableObserver() {
    /**
     * Runs on subscribing, before either outcome.
     */
    override fun onStart() {
        viewModel.unitResult.k(Resource.Loading())
    }

    override fun onComplete() {
        // Success carries Unit, since a Completable has no value.
        viewModel.unitResult.k(Resource.Success(Unit))
    }

    override fun onError(e: Throwable) {
        viewModel.unitResult.k(Resource.Error(e))
    }
}
